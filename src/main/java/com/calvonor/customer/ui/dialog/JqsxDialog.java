/*
 * Declares an empty class that holds no state and defines no behaviour.
 */
package com.calvonor.customer.ui.dialog;

public class JqsxDialog {
}
