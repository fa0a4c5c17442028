/*
 * Gathers what is known about one goods item into a single serializable bean: the item's own
 * description, try-on data and prices, its variant rows, photo records, slide images and three
 * Onelinewords records, plus flat fields describing a buyer and a stall and first- and second-type
 * ids and titles. Three static nested types, GoodsChild, Photo and Onelinewords, hold the variant,
 * photo and Onelinewords records and are serializable in turn. Every accessor only stores or
 * returns its field, so the object can be filled by setter calls in any order and is read back
 * unchanged.
 */
package com.selsavo.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested types, so Java serialization derives one
 * from each class's shape; adding, removing or retyping a field changes it, and earlier serialized
 * instances then fail to deserialize with InvalidClassException.
 */
public class GoodsDetail implements Serializable {
	//商品编号
     private String GOODS_NO;
	//商品标题
	 private String TITLE;
	//缩略图
	 private String BREVIARY_IMG;
     //排序
     private int SORT;
     //介绍
     private String INTRODUCE;
     //开团人数
     private int START_GROUP_COUNT;
	//已购买数
	private int sellCount;
    //款式
     private String CLOTHES_TYPE;
    //风格
    private String CLOTHES_STYLE;
    //适合年龄
     private String FIT_AGE;
    //适合季节
     private String FIT_SEASON;
    //颜色
     private String COLOR;
    //尺寸
     private String SIZE;
    //主面料
     private String MAIN_FABRIC;
    //试穿模特身高
     private String TRY_HEIGHT;
    //试穿模特体重
     private String TRY_WEIGHT;
    //试穿模特腰围
     private String TRY_WAIST;
    //试穿模特平时尺寸
     private String DAY_SIZE;
    //试穿尺寸
     private String TRY_SIZE;
    //试穿效果
     private String TRY_EFFECT;
    //裙长指数
     private String LENGTH_INDEX;
    //尺寸指数
     private String SIZE_INDEX;
    //风格指数
     private String STYLE_INDEX;
    //厚度指数
     private String THICKNESS_INDEX;
    //弹力指数
     private String ELASTIC_INDEX;
	//买手id
	private String BUYER_ID;
	//平台服务费比率
	private String SYS_ROYALTY_RATE;
	//质检费
	private double QUALITY_FEE;
	//进货价
	private double PURCHASE_PRICE;
	//美美价
	private double MEIMEI_PRICE;
	//指导价价
	private double MARKET_PRICE;
	//库存总量
	private int STOCK;

	/**
	 * Slide image entries as strings; the getter returns this same list object, so a caller that
	 * edits it changes the bean's state too, and it is null until set.
	 */
	private List<String> slideImgList;

	/**
	 * Variant rows; serializing the bean succeeds only if the list implementation and every
	 * element are serializable, which GoodsChild and ArrayList both are.
	 */
	private List<GoodsChild> goodschildList;

	/**
	 * Photo records, kept by reference like the other lists; an unset list is null rather than
	 * empty, so iterating it without a null check throws NullPointerException.
	 */
	private List<Photo> photoList;

	/**
	 * Three fixed slots rather than a list; each may be null independently, and a fourth would
	 * need a new field and its own accessor pair.
	 */
	private Onelinewords onelinewords1;
	private Onelinewords onelinewords2;
	private Onelinewords onelinewords3;

	/**
	 * Buyer fields held flat in this bean; nothing ties them to BUYER_ID, so they agree with it
	 * only if whoever fills the bean sets them together.
	 */
	private String BUYER_NO;
	private String BUYER_PHONE;
	private String BUYER_NICKNAME;
	private String BUYER_LOGO_IMG;
	private String BUYER_TRUE_NAME;

	/**
	 * Classification and location ids as text; MARKET_IDS is a single string, so if it holds
	 * several ids, splitting them happens outside this class.
	 */
	private String FIRSTTYPE_ID;
	private String SECONDTYPE_ID;
	private String MARKET_IDS;
	private String STALLS_ID;

	/**
	 * Stall fields, flat like the buyer fields; STALLS_MARKET_IDS and STALLS_MARKET_TITLES are
	 * separate strings and nothing here keeps them matched.
	 */
	private String STALLS_TITLE;
	private String STALLS_CONTACTS_NAME;
	private String STALLS_CONTACTS_TEL;
	private String STALLS_ADDRESS;
	private String STALLS_INTRODUCE;
	private String STALLS_COVER_IMG;
	private String STALLS_LOGO_IMG;
	private String STALLS_MARKET_IDS;
	private String STALLS_MARKET_TITLES;
	private String STALLS_REMARK;
	/**
	 * Stall rates as doubles defaulting to 0.0, so an unset rate cannot be told apart from a real
	 * zero; whether they are fractions or percentages is not fixed by this class.
	 */
	private double stallsGoodEvaluateRate;
	private double stallsDefectiveRate;
	private double stallsShortageRate;
	private double stallsRepeatPurchaseRate;

	/**
	 * Titles for FIRSTTYPE_ID and SECONDTYPE_ID, kept beside the ids and set separately from them.
	 */
	private String FIRSTTYPE_TITLE;
	private String SECONDTYPE_TITLE;
	public String getGOODS_NO() {
		return GOODS_NO;
	}

	/**
	 * GOODS_NO is the only identifier of the item itself held at this level; there is no GOODS_ID
	 * field here, unlike Goods and the nested rows.
	 */
	public void setGOODS_NO(String GOODS_NO) {
		this.GOODS_NO = GOODS_NO;
	}

	public String getFIRSTTYPE_TITLE() {
		return FIRSTTYPE_TITLE;
	}

	public void setFIRSTTYPE_TITLE(String FIRSTTYPE_TITLE) {
		this.FIRSTTYPE_TITLE = FIRSTTYPE_TITLE;
	}

	public String getSECONDTYPE_TITLE() {
		return SECONDTYPE_TITLE;
	}

	public void setSECONDTYPE_TITLE(String SECONDTYPE_TITLE) {
		this.SECONDTYPE_TITLE = SECONDTYPE_TITLE;
	}

	public String getSTALLS_MARKET_IDS() {
		return STALLS_MARKET_IDS;
	}

	public void setSTALLS_MARKET_IDS(String STALLS_MARKET_IDS) {
		this.STALLS_MARKET_IDS = STALLS_MARKET_IDS;
	}

	public String getSTALLS_MARKET_TITLES() {
		return STALLS_MARKET_TITLES;
	}

	public void setSTALLS_MARKET_TITLES(String STALLS_MARKET_TITLES) {
		this.STALLS_MARKET_TITLES = STALLS_MARKET_TITLES;
	}

	public String getSTALLS_TITLE() {
		return STALLS_TITLE;
	}

	public void setSTALLS_TITLE(String STALLS_TITLE) {
		this.STALLS_TITLE = STALLS_TITLE;
	}

	public String getSTALLS_CONTACTS_NAME() {
		return STALLS_CONTACTS_NAME;
	}

	public void setSTALLS_CONTACTS_NAME(String STALLS_CONTACTS_NAME) {
		this.STALLS_CONTACTS_NAME = STALLS_CONTACTS_NAME;
	}

	public String getSTALLS_CONTACTS_TEL() {
		return STALLS_CONTACTS_TEL;
	}

	public void setSTALLS_CONTACTS_TEL(String STALLS_CONTACTS_TEL) {
		this.STALLS_CONTACTS_TEL = STALLS_CONTACTS_TEL;
	}

	public String getSTALLS_ADDRESS() {
		return STALLS_ADDRESS;
	}

	public void setSTALLS_ADDRESS(String STALLS_ADDRESS) {
		this.STALLS_ADDRESS = STALLS_ADDRESS;
	}

	public String getSTALLS_INTRODUCE() {
		return STALLS_INTRODUCE;
	}

	public void setSTALLS_INTRODUCE(String STALLS_INTRODUCE) {
		this.STALLS_INTRODUCE = STALLS_INTRODUCE;
	}

	public String getSTALLS_COVER_IMG() {
		return STALLS_COVER_IMG;
	}

	public void setSTALLS_COVER_IMG(String STALLS_COVER_IMG) {
		this.STALLS_COVER_IMG = STALLS_COVER_IMG;
	}

	public String getSTALLS_LOGO_IMG() {
		return STALLS_LOGO_IMG;
	}

	public void setSTALLS_LOGO_IMG(String STALLS_LOGO_IMG) {
		this.STALLS_LOGO_IMG = STALLS_LOGO_IMG;
	}

	public String getSTALLS_REMARK() {
		return STALLS_REMARK;
	}

	public void setSTALLS_REMARK(String STALLS_REMARK) {
		this.STALLS_REMARK = STALLS_REMARK;
	}

	public double getStallsGoodEvaluateRate() {
		return stallsGoodEvaluateRate;
	}

	public void setStallsGoodEvaluateRate(double stallsGoodEvaluateRate) {
		this.stallsGoodEvaluateRate = stallsGoodEvaluateRate;
	}

	public double getStallsDefectiveRate() {
		return stallsDefectiveRate;
	}

	public void setStallsDefectiveRate(double stallsDefectiveRate) {
		this.stallsDefectiveRate = stallsDefectiveRate;
	}

	public double getStallsShortageRate() {
		return stallsShortageRate;
	}

	public void setStallsShortageRate(double stallsShortageRate) {
		this.stallsShortageRate = stallsShortageRate;
	}

	public double getStallsRepeatPurchaseRate() {
		return stallsRepeatPurchaseRate;
	}

	public void setStallsRepeatPurchaseRate(double stallsRepeatPurchaseRate) {
		this.stallsRepeatPurchaseRate = stallsRepeatPurchaseRate;
	}

	public String getBUYER_NO() {
		return BUYER_NO;
	}

	public void setBUYER_NO(String BUYER_NO) {
		this.BUYER_NO = BUYER_NO;
	}

	public String getBUYER_PHONE() {
		return BUYER_PHONE;
	}

	public void setBUYER_PHONE(String BUYER_PHONE) {
		this.BUYER_PHONE = BUYER_PHONE;
	}

	public String getBUYER_NICKNAME() {
		return BUYER_NICKNAME;
	}

	public void setBUYER_NICKNAME(String BUYER_NICKNAME) {
		this.BUYER_NICKNAME = BUYER_NICKNAME;
	}

	public String getBUYER_LOGO_IMG() {
		return BUYER_LOGO_IMG;
	}

	public void setBUYER_LOGO_IMG(String BUYER_LOGO_IMG) {
		this.BUYER_LOGO_IMG = BUYER_LOGO_IMG;
	}

	public String getBUYER_TRUE_NAME() {
		return BUYER_TRUE_NAME;
	}

	public void setBUYER_TRUE_NAME(String BUYER_TRUE_NAME) {
		this.BUYER_TRUE_NAME = BUYER_TRUE_NAME;
	}

	/**
	 * Returns the stored total only; it is not summed from goodschildList, so variants holding 3
	 * and 4 give 7 here only if STOCK was set to 7.
	 */
	public int getSTOCK() {
		return STOCK;
	}

	public void setSTOCK(int STOCK) {
		this.STOCK = STOCK;
	}

	public String getFIRSTTYPE_ID() {
		return FIRSTTYPE_ID;
	}

	public void setFIRSTTYPE_ID(String FIRSTTYPE_ID) {
		this.FIRSTTYPE_ID = FIRSTTYPE_ID;
	}

	public String getSECONDTYPE_ID() {
		return SECONDTYPE_ID;
	}

	public void setSECONDTYPE_ID(String SECONDTYPE_ID) {
		this.SECONDTYPE_ID = SECONDTYPE_ID;
	}

	public String getMARKET_IDS() {
		return MARKET_IDS;
	}

	public void setMARKET_IDS(String MARKET_IDS) {
		this.MARKET_IDS = MARKET_IDS;
	}

	public String getSTALLS_ID() {
		return STALLS_ID;
	}

	public void setSTALLS_ID(String STALLS_ID) {
		this.STALLS_ID = STALLS_ID;
	}

	public String getTITLE() {
		return TITLE;
	}

	public void setTITLE(String TITLE) {
		this.TITLE = TITLE;
	}

	public String getBREVIARY_IMG() {
		return BREVIARY_IMG;
	}

	public void setBREVIARY_IMG(String BREVIARY_IMG) {
		this.BREVIARY_IMG = BREVIARY_IMG;
	}

	public int getSORT() {
		return SORT;
	}

	public void setSORT(int SORT) {
		this.SORT = SORT;
	}

	public String getINTRODUCE() {
		return INTRODUCE;
	}

	public void setINTRODUCE(String INTRODUCE) {
		this.INTRODUCE = INTRODUCE;
	}

	/**
	 * An int defaulting to 0; nothing here compares it with sellCount.
	 */
	public int getSTART_GROUP_COUNT() {
		return START_GROUP_COUNT;
	}

	public void setSTART_GROUP_COUNT(int START_GROUP_COUNT) {
		this.START_GROUP_COUNT = START_GROUP_COUNT;
	}

	/**
	 * sellCount and the stalls rates are camel case, so their bean properties are sellCount and so
	 * on, while names starting with two capitals such as STOCK keep their upper-case form under
	 * JavaBeans introspection.
	 */
	public int getSellCount() {
		return sellCount;
	}

	public void setSellCount(int sellCount) {
		this.sellCount = sellCount;
	}

	public String getCLOTHES_TYPE() {
		return CLOTHES_TYPE;
	}

	public void setCLOTHES_TYPE(String CLOTHES_TYPE) {
		this.CLOTHES_TYPE = CLOTHES_TYPE;
	}

	public String getCLOTHES_STYLE() {
		return CLOTHES_STYLE;
	}

	public void setCLOTHES_STYLE(String CLOTHES_STYLE) {
		this.CLOTHES_STYLE = CLOTHES_STYLE;
	}

	public String getFIT_AGE() {
		return FIT_AGE;
	}

	public void setFIT_AGE(String FIT_AGE) {
		this.FIT_AGE = FIT_AGE;
	}

	public String getFIT_SEASON() {
		return FIT_SEASON;
	}

	public void setFIT_SEASON(String FIT_SEASON) {
		this.FIT_SEASON = FIT_SEASON;
	}

	public String getCOLOR() {
		return COLOR;
	}

	public void setCOLOR(String COLOR) {
		this.COLOR = COLOR;
	}

	public String getSIZE() {
		return SIZE;
	}

	public void setSIZE(String SIZE) {
		this.SIZE = SIZE;
	}

	public String getMAIN_FABRIC() {
		return MAIN_FABRIC;
	}

	public void setMAIN_FABRIC(String MAIN_FABRIC) {
		this.MAIN_FABRIC = MAIN_FABRIC;
	}

	/**
	 * Try-on measurements are text, not numbers, so units and format travel with the value and are
	 * not checked.
	 */
	public String getTRY_HEIGHT() {
		return TRY_HEIGHT;
	}

	public void setTRY_HEIGHT(String TRY_HEIGHT) {
		this.TRY_HEIGHT = TRY_HEIGHT;
	}

	public String getTRY_WEIGHT() {
		return TRY_WEIGHT;
	}

	public void setTRY_WEIGHT(String TRY_WEIGHT) {
		this.TRY_WEIGHT = TRY_WEIGHT;
	}

	public String getTRY_WAIST() {
		return TRY_WAIST;
	}

	public void setTRY_WAIST(String TRY_WAIST) {
		this.TRY_WAIST = TRY_WAIST;
	}

	public String getDAY_SIZE() {
		return DAY_SIZE;
	}

	public void setDAY_SIZE(String DAY_SIZE) {
		this.DAY_SIZE = DAY_SIZE;
	}

	public String getTRY_SIZE() {
		return TRY_SIZE;
	}

	public void setTRY_SIZE(String TRY_SIZE) {
		this.TRY_SIZE = TRY_SIZE;
	}

	public String getTRY_EFFECT() {
		return TRY_EFFECT;
	}

	public void setTRY_EFFECT(String TRY_EFFECT) {
		this.TRY_EFFECT = TRY_EFFECT;
	}

	/**
	 * The five index values are strings as well; no range is enforced here.
	 */
	public String getLENGTH_INDEX() {
		return LENGTH_INDEX;
	}

	public void setLENGTH_INDEX(String LENGTH_INDEX) {
		this.LENGTH_INDEX = LENGTH_INDEX;
	}

	public String getSIZE_INDEX() {
		return SIZE_INDEX;
	}

	public void setSIZE_INDEX(String SIZE_INDEX) {
		this.SIZE_INDEX = SIZE_INDEX;
	}

	public String getSTYLE_INDEX() {
		return STYLE_INDEX;
	}

	public void setSTYLE_INDEX(String STYLE_INDEX) {
		this.STYLE_INDEX = STYLE_INDEX;
	}

	public String getTHICKNESS_INDEX() {
		return THICKNESS_INDEX;
	}

	public void setTHICKNESS_INDEX(String THICKNESS_INDEX) {
		this.THICKNESS_INDEX = THICKNESS_INDEX;
	}

	public String getELASTIC_INDEX() {
		return ELASTIC_INDEX;
	}

	public void setELASTIC_INDEX(String ELASTIC_INDEX) {
		this.ELASTIC_INDEX = ELASTIC_INDEX;
	}

	public String getBUYER_ID() {
		return BUYER_ID;
	}

	public void setBUYER_ID(String BUYER_ID) {
		this.BUYER_ID = BUYER_ID;
	}

	/**
	 * The rate is text while the fee and prices are doubles, so arithmetic needs a parse such as
	 * Double.parseDouble, which throws NumberFormatException on malformed text and
	 * NullPointerException on null.
	 */
	public String getSYS_ROYALTY_RATE() {
		return SYS_ROYALTY_RATE;
	}

	public void setSYS_ROYALTY_RATE(String SYS_ROYALTY_RATE) {
		this.SYS_ROYALTY_RATE = SYS_ROYALTY_RATE;
	}

	/**
	 * The fee and prices default to 0.0 when never set; the bean computes no margin or total from
	 * them.
	 */
	public double getQUALITY_FEE() {
		return QUALITY_FEE;
	}

	public void setQUALITY_FEE(double QUALITY_FEE) {
		this.QUALITY_FEE = QUALITY_FEE;
	}

	public double getPURCHASE_PRICE() {
		return PURCHASE_PRICE;
	}

	public void setPURCHASE_PRICE(double PURCHASE_PRICE) {
		this.PURCHASE_PRICE = PURCHASE_PRICE;
	}

	public double getMEIMEI_PRICE() {
		return MEIMEI_PRICE;
	}

	public void setMEIMEI_PRICE(double MEIMEI_PRICE) {
		this.MEIMEI_PRICE = MEIMEI_PRICE;
	}

	public double getMARKET_PRICE() {
		return MARKET_PRICE;
	}

	public void setMARKET_PRICE(double MARKET_PRICE) {
		this.MARKET_PRICE = MARKET_PRICE;
	}

	public List<String> getSlideImgList() {
		return slideImgList;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later edits to that list show through this
	 * bean.
	 */
	public void setSlideImgList(List<String> slideImgList) {
		this.slideImgList = slideImgList;
	}

	public List<GoodsChild> getGoodschildList() {
		return goodschildList;
	}

	public void setGoodschildList(List<GoodsChild> goodschildList) {
		this.goodschildList = goodschildList;
	}

	public List<Photo> getPhotoList() {
		return photoList;
	}

	public void setPhotoList(List<Photo> photoList) {
		this.photoList = photoList;
	}

	/**
	 * Returns null when this slot was never set, even if slots 2 or 3 are filled.
	 */
	public Onelinewords getOnelinewords1() {
		return onelinewords1;
	}

	public void setOnelinewords1(Onelinewords onelinewords1) {
		this.onelinewords1 = onelinewords1;
	}

	public Onelinewords getOnelinewords2() {
		return onelinewords2;
	}

	public void setOnelinewords2(Onelinewords onelinewords2) {
		this.onelinewords2 = onelinewords2;
	}

	public Onelinewords getOnelinewords3() {
		return onelinewords3;
	}

	public void setOnelinewords3(Onelinewords onelinewords3) {
		this.onelinewords3 = onelinewords3;
	}

	/**
	 * One variant row, a colour and size pair with its own SKU and stock; being static, it is
	 * built without a GoodsDetail instance, as new GoodsDetail.GoodsChild().
	 */
	public static class GoodsChild implements Serializable {
		private String GOODSCHILD_ID;
		/**
		 * The row holds a GOODS_ID string and no reference to any GoodsDetail, so its place in
		 * goodschildList is the only link this class keeps.
		 */
		private String GOODS_ID;
		private String COLOR;
		private String SIZE;
		private String SKU;
		private int STOCK;
		/**
		 * IS_OPEN_SPEC and IS_DELETE are ints, not booleans, defaulting to 0; this class attaches
		 * no meaning to any value.
		 */
		private int IS_OPEN_SPEC;
		private String CREATE_TIME;
		private int IS_DELETE;

		public String getGOODSCHILD_ID() {
			return GOODSCHILD_ID;
		}

		public void setGOODSCHILD_ID(String GOODSCHILD_ID) {
			this.GOODSCHILD_ID = GOODSCHILD_ID;
		}

		public String getGOODS_ID() {
			return GOODS_ID;
		}

		public void setGOODS_ID(String GOODS_ID) {
			this.GOODS_ID = GOODS_ID;
		}

		public String getCOLOR() {
			return COLOR;
		}

		public void setCOLOR(String COLOR) {
			this.COLOR = COLOR;
		}

		public String getSIZE() {
			return SIZE;
		}

		public void setSIZE(String SIZE) {
			this.SIZE = SIZE;
		}

		public String getSKU() {
			return SKU;
		}

		public void setSKU(String SKU) {
			this.SKU = SKU;
		}

		public int getSTOCK() {
			return STOCK;
		}

		public void setSTOCK(int STOCK) {
			this.STOCK = STOCK;
		}

		public int getIS_OPEN_SPEC() {
			return IS_OPEN_SPEC;
		}

		public void setIS_OPEN_SPEC(int IS_OPEN_SPEC) {
			this.IS_OPEN_SPEC = IS_OPEN_SPEC;
		}

		public String getCREATE_TIME() {
			return CREATE_TIME;
		}

		public void setCREATE_TIME(String CREATE_TIME) {
			this.CREATE_TIME = CREATE_TIME;
		}

		public int getIS_DELETE() {
			return IS_DELETE;
		}

		public void setIS_DELETE(int IS_DELETE) {
			this.IS_DELETE = IS_DELETE;
		}
	}

	/**
	 * One photo record with its own id, a GOODS_ID string, an image reference and a creation time,
	 * all kept as text.
	 */
	public static class Photo implements Serializable {
		private String GOODSPHOTO_ID;
		private String GOODS_ID;
		private String REAL_IMG;
		private String CREATE_TIME;

		public String getGOODSPHOTO_ID() {
			return GOODSPHOTO_ID;
		}

		public void setGOODSPHOTO_ID(String GOODSPHOTO_ID) {
			this.GOODSPHOTO_ID = GOODSPHOTO_ID;
		}

		public String getGOODS_ID() {
			return GOODS_ID;
		}

		public void setGOODS_ID(String GOODS_ID) {
			this.GOODS_ID = GOODS_ID;
		}

		public String getREAL_IMG() {
			return REAL_IMG;
		}

		public void setREAL_IMG(String REAL_IMG) {
			this.REAL_IMG = REAL_IMG;
		}

		public String getCREATE_TIME() {
			return CREATE_TIME;
		}

		public void setCREATE_TIME(String CREATE_TIME) {
			this.CREATE_TIME = CREATE_TIME;
		}
	}

	/**
	 * A titled text record with an int TYPE and a SKIP_URL string; the class neither checks the
	 * URL nor branches on TYPE.
	 */
	public static class Onelinewords implements Serializable {
		private String ONELINEWORDS_ID;
		private String TITLE;
		/**
		 * Defaults to 0 when unset; which values are valid is decided outside this class.
		 */
		private int TYPE;
		private String SKIP_URL;
		private String CONTENT;
		private String CREATE_TIME;

		public String getONELINEWORDS_ID() {
			return ONELINEWORDS_ID;
		}

		public void setONELINEWORDS_ID(String ONELINEWORDS_ID) {
			this.ONELINEWORDS_ID = ONELINEWORDS_ID;
		}

		public String getTITLE() {
			return TITLE;
		}

		public void setTITLE(String TITLE) {
			this.TITLE = TITLE;
		}

		public int getTYPE() {
			return TYPE;
		}

		public void setTYPE(int TYPE) {
			this.TYPE = TYPE;
		}

		public String getSKIP_URL() {
			return SKIP_URL;
		}

		public void setSKIP_URL(String SKIP_URL) {
			this.SKIP_URL = SKIP_URL;
		}

		public String getCONTENT() {
			return CONTENT;
		}

		public void setCONTENT(String CONTENT) {
			this.CONTENT = CONTENT;
		}

		public String getCREATE_TIME() {
			return CREATE_TIME;
		}

		public void setCREATE_TIME(String CREATE_TIME) {
			this.CREATE_TIME = CREATE_TIME;
		}
	}
}
