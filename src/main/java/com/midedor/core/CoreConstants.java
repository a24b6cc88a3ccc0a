/*
 * Holds shared constants: the default page size, two timeout values and the attribute keys used
 * for paging, the verification code and response messages.
 */
package com.midedor.core;

public class CoreConstants {
	public static final String PAGE_OBJECT = "PAGE_OPJECT";
	/**
	 * ListPagerTag falls back to this size when its pageSize attribute is not set.
	 */
	public static final int PAGE_SIZE = 10; // 页面尺寸.
	public static final int CONNECT_TIMEOUT = 30000; // 连接超时时间.
	public static final int READ_TIMEOUT = 30000; // 读取数据超时时间.
	public static final String randomCode = "RANDOM_CODE";// 验证码
	public static final String RESP_MSG = "respMsg"; //响应消息

}
