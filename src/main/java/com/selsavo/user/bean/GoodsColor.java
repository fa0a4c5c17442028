/*
 * One colour option with id, title, sort value, selected flag and display index, held in a
 * serializable bean.
 */
package com.selsavo.user.bean;

import java.io.Serializable;

public class GoodsColor implements Serializable {
	//颜色id
	private String COLOR_ID;
	//颜色标题
	private String TITLE;
	//排序
	private int SORT;
	//是否选择该颜色
	private boolean isCheck;
	//控制颜色显示顺序
	private int index;
	public String getCOLOR_ID() {
		return COLOR_ID;
	}
	public void setCOLOR_ID(String cOLOR_ID) {
		COLOR_ID = cOLOR_ID;
	}
	public String getTITLE() {
		return TITLE;
	}
	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}
	public int getSORT() {
		return SORT;
	}
	public void setSORT(int sORT) {
		SORT = sORT;
	}
	/**
	 * JavaBeans introspection names this property check, not isCheck, so mappings by property and
	 * by field see different names.
	 */
	public boolean isCheck() {
		return isCheck;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}

}
