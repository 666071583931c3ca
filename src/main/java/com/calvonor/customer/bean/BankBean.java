/*
 * Empty Serializable type with no fields or methods.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

public class BankBean implements Serializable{
}
