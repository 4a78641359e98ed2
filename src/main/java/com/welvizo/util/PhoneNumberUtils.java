package com.welvizo.util;

import java.util.Locale;

/**
 * 电话号码工具
 */
public class PhoneNumberUtils {

    /**
     * 按 SIM 卡所在国家的写法格式化号码，如 "13812345678" 在 "cn" 下得到 "138 1234 5678"；
     * 无法格式化时原样返回
     */
    public static String getDisplayPhoneNumber(String number, String countryIso) {
        String formatted = android.telephony.PhoneNumberUtils.formatNumber(number,
                countryIso.toUpperCase(Locale.US));
        return formatted != null ? formatted : number;
    }
}
