/*
 * Shows navigation choices from a JSON array in an AlertDialog. Tapping an entry passes that
 * entry's JSON object to NavUtil.startNav and closes the dialog. The last created dialog is kept
 * in a static field so both dissmisDefaultTipDialog and the row clicks can dismiss it.
 */
package com.calvonor.customer.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.calvonor.customer.R;
import com.calvonor.customer.utils.NavUtil;

public class MapDialog {
    /**
     * Holds only the most recently shown dialog; each showSelectMapDialog call replaces it.
     */
    private static AlertDialog dialog;

    static public void dissmisDefaultTipDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    static public void showSelectMapDialog(final Context context, String title, final JSONArray jsonArray) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_map, null);
        ListView mapListView= view.findViewById(R.id.listView);
        BaseAdapter baseAdapter=new BaseAdapter() {
            @Override
            public int getCount() {
                // The row count equals the array size. getItem and getItemId return placeholders,
                // so the list relies only on getView.
                return jsonArray.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View itemView, ViewGroup parent) {

                LayoutInflater inflater = LayoutInflater.from(context);
                // Each row is inflated fresh, ignoring the recycled view passed in.
                itemView = inflater.inflate(R.layout.item_map, null);
                TextView peoplesTextView = itemView.findViewById(R.id.peoples_TextView);
                // Every element must be a JSON object with a type string, which is trimmed and
                // used as the row label.
                peoplesTextView.setText(jsonArray.getJSONObject(position).getString("type").trim());
                peoplesTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavUtil.startNav(context, jsonArray.getJSONObject(position));
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
                return itemView;
            }
        };
        mapListView.setAdapter(baseAdapter);
        TextView dailog_title=(TextView) view.findViewById(R.id.title);
        // With a null title, the layout's own title text remains.
        if(title!=null){
            dailog_title.setText(title);
        }
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }
}
