/*
 * Lists brands grouped by their letters string and shows a header text on the first row of each
 * letter group. Each bound row is tagged FIRST_STICKY_VIEW, HAS_STICKY_VIEW or NONE_STICKY_VIEW
 * and gets its letters as its content description, so code holding only the item view can read its
 * header role and letter. Tapping the name opens BrandDetailsActivity for that brand's class id.
 * Tapping the row goes to an optional listener.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvonor.customer.R;
import com.calvonor.customer.activity.home.BrandDetailsActivity;
import com.calvonor.customer.bean.SortModel;

import java.util.List;

public class CategoryBrandAdapter extends RecyclerView.Adapter<CategoryBrandAdapter.ViewHolder> {

	// 第一个需要被固定的view
	public static final int FIRST_STICKY_VIEW = 1;
	// 包含固定view的view
	public static final int HAS_STICKY_VIEW = 2;
	// 不包含固定view的view
	public static final int NONE_STICKY_VIEW = 3;



	private LayoutInflater mInflater;

	private List<SortModel> mData;

	private OnItemClickListener mOnItemClickListener;
	private Context mContext;
	public CategoryBrandAdapter(Context context, List<SortModel> data) {
		mInflater = LayoutInflater.from(context);
		mData = data;
		mContext = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = mInflater.inflate(R.layout.item_category_brand, parent, false);
		ViewHolder holder = new ViewHolder(itemView);
		holder.line = itemView.findViewById(R.id.line);
		holder.tvName = (TextView) itemView.findViewById(R.id.name);
		holder.tvStickyHeader = (TextView) itemView.findViewById(R.id.tv_sticky_header_view);
		return holder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// The section is the character code of the first letter. getPositionForSection finds the
		// first row whose upper-cased first letter has that code. Example: for letters B, B, C,
		// row 1 maps to row 0, so its header is hidden, while rows 0 and 2 show theirs.
		int section = getSectionForPosition(position);
		if (position == getPositionForSection(section)) {
			holder.tvStickyHeader.setVisibility(View.VISIBLE);
			holder.line.setVisibility(View.GONE);
			holder.tvStickyHeader.setText(mData.get(position).getLetters());
		} else {
			holder.tvStickyHeader.setVisibility(View.GONE);
			holder.line.setVisibility(View.GONE);
		}

		// The row listener is attached only if one was set before binding; rows already bound get
		// it only when they are rebound.
		if (mOnItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mOnItemClickListener.onItemClick(holder.itemView, position);
				}
			});
		}
		holder.tvName.setText(mData.get(position).getName());
		holder.tvName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The brand's class id is passed under the "brandId" extra.
				mContext.startActivity(new Intent(mContext, BrandDetailsActivity.class).putExtra("brandId",mData.get(position).getClassId()));
			}
		});
		// This second check compares the row with the previous row's letters and decides header
		// visibility over the first block. It also sets the tag. Example: letters A, A, B give the
		// tags FIRST, NONE, HAS.
		if (position == 0) {
			holder.tvStickyHeader.setVisibility(View.VISIBLE);
			holder.tvStickyHeader.setText(mData.get(position).getLetters());
			holder.itemView.setTag(FIRST_STICKY_VIEW);
		} else {
			// TextUtils.equals also treats two null values as equal.
			if (!TextUtils.equals(mData.get(position).getLetters(), mData.get(position - 1).getLetters())) {
				holder.tvStickyHeader.setVisibility(View.VISIBLE);
				holder.tvStickyHeader.setText(mData.get(position).getLetters());
				holder.itemView.setTag(HAS_STICKY_VIEW);
			} else {
				holder.tvStickyHeader.setVisibility(View.GONE);
				holder.itemView.setTag(NONE_STICKY_VIEW);
			}
		}

		holder.itemView.setContentDescription(mData.get(position).getLetters());
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	/**
	 * Replaces the backing list, so item count and position lookups use the new data.
	 */
	public void updateList(List<SortModel> mData) {
		this.mData = mData;
		notifyDataSetChanged();
	}

	public Object getItem(int position) {
		return mData.get(position);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		TextView tvName;
		View line;
		public TextView tvStickyHeader;
		public ViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * letters must be non-empty, otherwise charAt(0) throws.
	 */
	public int getSectionForPosition(int position) {
		return mData.get(position).getLetters().charAt(0);
	}

	/**
	 * Scans linearly and returns the first matching row, or -1 when none matches.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getItemCount(); i++) {
			String sortStr = mData.get(i).getLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}
}
