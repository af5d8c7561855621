package com.dorvarex.velsanor.revenue;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorvarex.velsanor.revenue";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tcduiai";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "8.6.4";

  public static final int revenue_app_id = 36;

  //================ 充值使用渠道======================================
  //普通充值渠道
  public static final int revenueCommonUseChannel = 2028;
  //大额充值渠道
  public static final int revenueChargeUseChannel = 2028;
  //vip购买渠道
  public static final int revenueVipUseChannel = 2029;
  //高级vip购买渠道
  public static final int revenueSeniorVipUseChannel = 2030;
  //im充值使用渠道
  public static final int revenueImUseChannel = 2031;
  //im锁定充值使用渠道
  public static final int revenueImLockUseChannel = 2032;
  //1v1充值渠道
  public static final int revenue1v1UseChannel = 2033;

  //===================礼物类型==========================================
  //各种礼物类型
  public static final int revenueTypeGurad = 28;//守护
  public static final int revenueTypeAdvancedLove = 27;//尊爱
  public static final int revenueTypeNormalLove = 26;//普通爱神
  public static final int revenueTypeFreeGift = 19;//免费礼物
  public static final int revenueTypeQuick = 18; //快捷礼物
  public static final int revenueTypeQuickFree = 10; //快捷点赞礼物
  //彩蛋类型
  public static final int revenue_type_surprise = 15;

  //====================货币类型==========================================
  //充值的货币类型=钻石
  public static final int revenueDiamondType = 58;
  //充值的货币类型=金币
  public static final int revenueGoldType = 59;

}
