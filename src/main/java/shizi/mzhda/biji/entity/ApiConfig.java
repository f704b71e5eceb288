/*
 * Holds endpoint paths and a base address that is read once, at class load, from system property
 * api.baseUrl or from a fallback.
 */
package shizi.mzhda.biji.entity;

public class ApiConfig {
    public static final String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/m/");

    public static final String getPolicyInfo = "api/getPolicyInfo";
    public static final String queryConfigByKey = "api/queryConfigByKey";


}
