package com.jalvirex.adf.tools;

import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 配置文件解析.
 */
public class ConfigParse {

	/**
	 * xml 解析器
	 */
	private XmlPullParser xmlParse = null;

	/**
	 * 构造函数
	 * 
	 * @param config xml 配置文件输入流
	 */
	public ConfigParse(InputStream config) {
		this.xmlParse = Xml.newPullParser();
		try {
			// A setInput failure is only printed; parseConfig then fails on its first read and
			// logs it.
			this.xmlParse.setInput(config, "utf-8");
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
	}
	
	public ConfigParse( XmlPullParser xmlParse) {
		this.xmlParse = xmlParse;
	}

	/**
	 * 解析配置文件.
	 */
	public void parseConfig() {
		// depth is the element depth: 1 is the root, 2 a module, 3 one setting. Deeper elements
		// are ignored.
		int depth = 0;
		int eventType = 0;
		HashMap<String, String> configs = null;
		String modelName = null;
		String name = null;
		String value = null;
		try {
			this.xmlParse.next();
			eventType = this.xmlParse.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					depth = 0;
					break;
				case XmlPullParser.START_TAG:
					depth++;
					if (depth == 2) {
						modelName = this.xmlParse.getName();
						configs = new HashMap<String, String>();

					} else if (depth == 3) {
						name = this.xmlParse.getAttributeValue(null, "name");
						value = this.xmlParse.getAttributeValue(null, "value");
						// Settings without a name attribute fall back to the first two attributes
						// as name and value; an element with fewer than two attributes is
						// skipped.
						if((name == null || name.equals("")) && this.xmlParse.getAttributeCount() >= 2) {
							name = this.xmlParse.getAttributeValue(0);
							value = this.xmlParse.getAttributeValue(1);
						}
						if (null == name || name.equals("")) {
							break;
                        }
						// Keys are stored upper-cased, matching the upper-cased lookups in
						// ConfigStore.
						configs.put(name.toUpperCase(), value);
					}
					break;
				case XmlPullParser.END_TAG:
					if (depth == 2) {
						// A module is committed only when its closing tag is reached, so a
						// malformed file can drop the module being read.
						ConfigStore.addConfig(modelName.toUpperCase(), configs);
						modelName = null;
						configs = null;
					}
					depth--;
					break;
				default:
					break;
				}
				eventType = this.xmlParse.next();
			}
		} catch (XmlPullParserException e) {
			Log.d("JALVIREX'LOGGER", "XmlPullParserException解析", e);
		} catch (IOException e) {
			Log.d("JALVIREX'LOGGER", "IOException", e);
		}
	}
}
