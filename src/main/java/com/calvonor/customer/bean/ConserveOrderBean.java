package com.calvonor.customer.bean;

import java.io.Serializable;

/**
 * 我的界面 维修订单
 */

public class ConserveOrderBean extends RepairOrderBean implements Serializable{


}
