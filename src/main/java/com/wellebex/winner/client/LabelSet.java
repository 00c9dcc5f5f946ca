package com.wellebex.winner.client;

/**
 * Label Set
 */
public final class LabelSet{
	
	/**
	 * Tag code
	 */
	public String code;
	
	/**
	 * Tag name
	 */
	public String name;
	
	/**
	 * Tag shortname
	 */
	public String shortName;
	
	/**
	 * Tag remark
	 */
	public String remark;
	
	/**
	 * Market
	 */
	public String market;

}
