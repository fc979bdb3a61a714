package com.yqbsoft.laser.service.tool.util;

/**
 * Stand-in for the platform framework's string helper (the maker's framework can't be had).
 */
public class StringUtils {

	/**
	 * @param obj
	 *            a text, or any value (its string form is tested)
	 * @return true when null, empty or only white space
	 */
	public static boolean isBlank(Object obj) {
		return null == obj || obj.toString().trim().isEmpty();
	}

	public static boolean isNotBlank(Object obj) {
		return !isBlank(obj);
	}
}
