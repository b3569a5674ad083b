package com.jaltanex.vipstore.model;

/**
 * 单个Tab的页面栈，由CommonUtil.setStack登记
 */
public class TabStack {
}
