/*
 * Stores an indicator's code, name, unit, label and description, plus three line-style codes and a
 * fill flag that parseSettings decodes from a pipe-separated string. The same object also serves
 * as a bank record. The bank number and bank name reuse the code and name fields. The password
 * getters decode single digits of passwordRequire on every call, so nothing about them is cached.
 */
package com.wellebex.winner.client;

/**
 * Holds one indicator's display settings; styles are set only through parseSettings. A trade
 * session also keeps its banks in it: the bank's number is the code and its name the name, with
 * the bank account, money type, fund account, transfer type and which passwords a transfer asks
 * for (the bank's password requirement: "1" funds password, "2" bank password, "3" both, "4"
 * neither; two digits give bank-to-securities then securities-to-bank).
 */
public final class IndicatorConfig {

	private String code;
	
	private String name;
	
	private String unit;
	
	private String label;
	
	/**
	 * These defaults are the codes parseSettings gives for the pairs 1|0 (2) and 0|1 (1). They
	 * remain when the settings string is null or blank, has fewer than seven items, or holds a
	 * pair outside the four known ones.
	 */
	private int lineStyle1 = 2; //线型1
	
	private int lineStyle2 = 1; //线型2
	
	private int lineStyle3 = 2; //线型3
	
	private boolean fillEnabled = false; //是否填充
	
	private String rawSettings; //解析前的线型和填充
	
	private String description;//说明 
	
	public IndicatorConfig(){
		
	}
	
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getLineStyle1() {
		return lineStyle1;
	}

	/**
	 * 
	 * 线型和填充设置，是个|分隔字符串，至少7项：
	 * 每两项决定一条线的线型（1|0为2，0|1为1，1|1为3，0|0为4），共3条线，
	 * 第7项为1时开启填充
	 */
	public void parseSettings(String settings) {
		// A null or whitespace-only string is ignored completely, and rawSettings keeps its
		// earlier value.
		if(settings!=null && settings.trim().length()>0 ){
			// The string is stored before the length check, so a short string such as "1|0" is
			// kept here even though no style changes.
			this.rawSettings = settings;
			// The pipe is escaped because split takes a regex, where a bare | means alternation.
			// For example, "1|0|0|1|1|1|1" yields styles 2, 1 and 3 with fill on.
			String LS[] = settings.split("\\|");
			if(LS.length>=7){
				// Each pair is compared as exact strings. A pair such as "2|0" or " 1|0" matches
				// no branch and leaves the previous style unchanged.
				if(LS[0].equals("1") && LS[1].equals("0") ){
					this.lineStyle1 = 2;
				}else if(LS[0].equals("0") && LS[1].equals("1") ){
					this.lineStyle1 = 1;
				}else if(LS[0].equals("1") && LS[1].equals("1") ){
					this.lineStyle1 = 3;
				}else if(LS[0].equals("0") && LS[1].equals("0") ){
					this.lineStyle1 = 4;
				}
				
				if(LS[2].equals("1") && LS[3].equals("0") ){
					this.lineStyle2 = 2;
				}else if(LS[2].equals("0") && LS[3].equals("1") ){
					this.lineStyle2 = 1;
				}else if(LS[2].equals("1") && LS[3].equals("1") ){
					this.lineStyle2 = 3;
				}else if(LS[2].equals("0") && LS[3].equals("0") ){
					this.lineStyle2 = 4;
				}

				if(LS[4].equals("1") && LS[5].equals("0") ){
					this.lineStyle3 = 2;
				}else if(LS[4].equals("0") && LS[5].equals("1") ){
					this.lineStyle3 = 1;
				}else if(LS[4].equals("1") && LS[5].equals("1") ){
					this.lineStyle3 = 3;
				}else if(LS[4].equals("0") && LS[5].equals("0") ){
					this.lineStyle3 = 4;
				}
				
				// Fill can only be switched on. A later call with "0" in the seventh item does not
				// turn it off again.
				if(LS[6].equals("1")){
					this.fillEnabled = true;
				}
			}
		}
	}

	public int getLineStyle2() {
		return lineStyle2;
	}

	public int getLineStyle3() {
		return lineStyle3;
	}

	public void setDescription(String description){
		this.description = description;
	}
	
	public String getDescription(){
		return description;
	}
	

	private String moneyType;

	private String bankAccount;

	private String fundAccount;

	private String transferType;

	private String passwordFlag;

	private String passwordRequire;

	/**
	 * The bank number shares the code field with the indicator code, so setBankNo and setCode
	 * overwrite each other. setBankName and setName share the name field the same way.
	 */
	public String getBankNo() {
		return code;
	}

	public void setBankNo(String bankNo) {
		this.code = bankNo;
	}

	public void setBankName(String bankName) {
		this.name = bankName;
	}

	public String getMoneyType() {
		return moneyType;
	}

	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getFundAccount() {
		return fundAccount;
	}

	public void setFundAccount(String fundAccount) {
		this.fundAccount = fundAccount;
	}

	public String getTransferType() {
		return transferType;
	}

	public void setTransferType(String transferType) {
		this.transferType = transferType;
	}

	public String getPasswordFlag() {
		return passwordFlag;
	}

	public void setPasswordFlag(String passwordFlag) {
		this.passwordFlag = passwordFlag;
	}

	public void setPasswordRequire(String passwordRequire) {
		this.passwordRequire = passwordRequire;
	}

	/** The passwords a transfer asks for (1 to 4), 0 when the bank gave none. */
	public int getPasswordMode() {
		// This reads the same first digit as getBankToStockPwdType. With a two-digit requirement
		// it reflects only the first direction.
		return passwordDigit(0);
	}

	public int getBankToStockPwdType() {
		return passwordDigit(0);
	}

	public int getStockToBankPwdType() {
		// The second digit is used only when the trimmed value has at least two characters;
		// otherwise both directions fall back to the first. For example, "12" gives 1 and 2, while
		// "3" gives 3 for both.
		return passwordDigit(passwordRequire != null && passwordRequire.trim().length() > 1 ? 1 : 0);
	}

	private int passwordDigit(int index) {
		// Trimming happens before the length test, so " 1" counts as one character. An index past
		// the end returns 0 instead of throwing.
		if (passwordRequire == null || passwordRequire.trim().length() <= index) {
			return 0;
		}
		char c = passwordRequire.trim().charAt(index);
		// Subtracting '0' turns an ASCII digit into its value. Any other character, such as a
		// letter, gives 0.
		return c >= '0' && c <= '9' ? c - '0' : 0;
	}
}
