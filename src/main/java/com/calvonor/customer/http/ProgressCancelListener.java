/*
 * Lets the owner of a progress dialog cancel the request behind it.
 */
package com.calvonor.customer.http;

public interface ProgressCancelListener {
  void onCancelProgress();
}
