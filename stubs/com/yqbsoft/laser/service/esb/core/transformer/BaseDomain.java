package com.yqbsoft.laser.service.esb.core.transformer;

import java.io.Serializable;

/**
 * Stand-in for the platform framework's base of every domain (the maker's framework can't be had).
 */
public class BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
