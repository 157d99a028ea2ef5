/*
 * Holds a version string and a store name as public, writable static fields.
 */
package app.promo;

public class BuildInfo {	
	public static String version = "111";
	public static String storeName = "PlayStore";					 

}
