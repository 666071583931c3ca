/*
 * Declares a serializable type with no fields or methods of its own.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

public class CategoryChildBean implements Serializable {
}
