/*
 * One size option with id, title, sort value, selected flag and display index, held in a
 * serializable bean.
 */
package com.selsavo.user.bean;

import java.io.Serializable;

public class GoodsSize implements Serializable {
	//尺寸id
	private String SIZE_ID;
	//尺寸标题
	private String TITLE;
	//排序
	private int SORT;
	//是否选择该尺寸
	private boolean isCheck;
	//控制尺寸显示顺序
	private int index;
	public String getSIZE_ID() {
		return SIZE_ID;
	}
	public void setSIZE_ID(String sIZE_ID) {
		SIZE_ID = sIZE_ID;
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
