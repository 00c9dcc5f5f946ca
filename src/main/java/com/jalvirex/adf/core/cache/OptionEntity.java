/*
 * Label/value pair used as a dictionary entry. Its equality, hash and toString are based on the
 * label alone, and the value appears only in toJsonString.
 */
package com.jalvirex.adf.core.cache;

/**
 * 字典   老的字典只支持Value-Label对应，对应如果调换，则不适合，得重新配置<br/>
 * 故该字典重新设计Value-Label表达<br/>
 * 
 */
public class OptionEntity {
	/**
	 * 字典标识
	 */
	private String label = "";

	/**
	 * 字典取值
	 */
	private String value = "";

	public OptionEntity(String label, String value) {
		super();
		setLabel(label);
		setValue(value);
	}

	@Override
	public boolean equals(Object obj) {
		// Two entries with the same label but different values count as equal, which matches
		// hashCode using only the label.
		boolean result = (this == obj) ? true : false;
		if (!result) {
			if (obj instanceof OptionEntity) {
				OptionEntity other = (OptionEntity) obj;
				result = (this.label.equals(other.label)) ? true : false;
			}
		}

		return result;
	}

	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		return label.hashCode();
	}

	/**
	 * 设置标签名
	 * 
	 * @param label
	 *            新标签名
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * 设置值
	 * 
	 * @param value
	 *            新值
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * 获取json字符串
	 * 
	 * @return json字符串,形如:{"label":"value"}
	 */
	public String toJsonString() {
		StringBuilder builder = new StringBuilder(256);
		// For example, label A with value 1 gives {"A":"1"}.
		builder.append("{\"");
		builder.append(label);
		builder.append("\":\"");
		builder.append(value);
		builder.append("\"}");
		return builder.toString();
	}

	@Override
	public String toString() {
		// Returns only the label, which is what DataDictionary.toString prints for each entry.
		return label;
	}
}
