/*
 * Loads the trade menu definition as XML, from the stored "trade_config_str" value or, when that
 * is empty, from a raw resource, and turns its elements into TradeFunctionItem objects. load()
 * must run first: it sets the document root and then fills two name-keyed maps. One holds menu
 * items found under main_function elements, and those with an action are also registered with
 * MenuRegistry; the other holds every function element. Later queries either read those maps or
 * walk the DOM again by tag and name attribute, parsing each matched element through parseItem.
 */
package com.wellebex.winner.trade.menu;

import android.content.Context;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.ResourceUtils;
import com.wellebex.winner.crash.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class TradeFunctionConfig {
	private Context context;
	
	private final String nameAttr = "name";
	private final String captionAttr = "caption";
	private final String hintAttr = "hint";
	private final String enableAttr = "enable";
	private final String actionAttr = "action";
	private final String datejugAttr = "datejug";
	private final String urlAttr = "url";
	private final String paramsAttr = "params";
	private final String subFunctionNoAttr = "subFunctionNo";

	/**
	 * Root element of the last parsed document; null until load() parses a stream, and every DOM
	 * query below starts from it.
	 */
	private Element functionDocRoot;
	// 保存有所有配置文件中定义的menu项
	private HashMap<String, TradeFunctionItem> itemMap = new HashMap<String, TradeFunctionItem>();

	// 保存有所有配置文件中定义的选项项
	private HashMap<String, TradeFunctionItem> functionMap = new HashMap<String, TradeFunctionItem>();

	public TradeFunctionConfig(Context context) {
		this.context = context;
	}

	/**
	 * name, caption and hint must exist, since getNamedItem returns null for a missing attribute
	 * and the chained getNodeValue would throw. enabled starts true and only a value beginning
	 * with lower-case "f" clears it, so "false" disables but "False" does not; datejug needs a
	 * value beginning with "t". Optional attributes that are absent stay null.
	 */
	private TradeFunctionItem parseItem(NamedNodeMap attributes) {
		TradeFunctionItem item = new TradeFunctionItem(this);
		String name = attributes.getNamedItem(nameAttr).getNodeValue();
		String caption = attributes.getNamedItem(captionAttr).getNodeValue();
		String hint = attributes.getNamedItem(hintAttr).getNodeValue();
		if (attributes.getNamedItem(enableAttr) != null) {
			if (attributes.getNamedItem(enableAttr).getNodeValue().startsWith("f")) {
				item.enabled = false;
			}
		}
		if (attributes.getNamedItem(actionAttr) != null) {
			item.action = attributes.getNamedItem(actionAttr).getNodeValue();
		}
		if (attributes.getNamedItem(datejugAttr) != null) {
			if (attributes.getNamedItem(datejugAttr).getNodeValue().startsWith("t")) {
				item.dateCheck = true;
			}
		}
		if (attributes.getNamedItem(urlAttr) != null) {
			item.url = attributes.getNamedItem(urlAttr).getNodeValue();
		}
		if (attributes.getNamedItem(paramsAttr) != null) {
			item.params = attributes.getNamedItem(paramsAttr).getNodeValue();
		}
		if (attributes.getNamedItem(subFunctionNoAttr) != null) {
			item.subFunctionNo = attributes.getNamedItem(subFunctionNoAttr).getNodeValue();
		}
		item.name = name;
		item.caption = caption;
		item.hint = hint;
		return item;
	}

	/**
	 * getElementsByTagName searches the whole subtree, so nested matches are included. Returns
	 * null for a null parent, no children or no match; only for tag "item" are disabled entries
	 * dropped, so the list can be empty.
	 */
	private final ArrayList<TradeFunctionItem> getChildElements(Element parent, String type) {
		NodeList children;
		Node child;
		ArrayList<TradeFunctionItem> result = null;
		if (parent == null || !parent.hasChildNodes())
			return null;
		children = parent.getElementsByTagName(type);
		int childrenNum = children.getLength();
		if (childrenNum == 0)
			return null;
		result = new ArrayList<TradeFunctionItem>();
		for (int i = 0; i < childrenNum; i++) {
			child = children.item(i);
			if (child instanceof Element) {
				TradeFunctionItem item = parseItem(child.getAttributes());
				if (type.equals("item") && !item.isEnabled())
					continue;
				result.add(item);
			}
		}
		return result;
	}

	/**
	 * First descendant of the tag, in document order, whose name attribute equals name; a null
	 * parent gives null, which lets callers chain lookups. Every candidate must carry a name
	 * attribute.
	 */
	private static Element findElementByName(Element parent, String type, String name) {
		NodeList nodeList;
		Node node;
		if (parent == null || !parent.hasChildNodes()) {
			return null;
		}
		nodeList = parent.getElementsByTagName(type);
		int nodeNum = nodeList.getLength();
		if (nodeNum == 0)
			return null;
		for (int i = 0; i < nodeNum; i++) {
			node = nodeList.item(i);
			if (node instanceof Element) {
				if (node.getAttributes().getNamedItem("name").getNodeValue().equals(name))
					return (Element) node;
			}
		}
		return null;
	}

	/**
	 * 获得所有配置文件中定义的选项
	 */
	private void parseFunctions() {
		NodeList functionListNodes;
		Node functionNode;
		try {
			// Function elements at any depth are stored by name; a later one with the same name
			// replaces the earlier, and an exception ends the loop keeping what was added.
			functionListNodes = functionDocRoot.getElementsByTagName("function");
			if (functionListNodes.getLength() > 0) {
				for (int i = 0; i < functionListNodes.getLength(); i++) {
					functionNode = functionListNodes.item(i);
					if (functionNode instanceof Element) {
						NamedNodeMap attrs = functionNode.getAttributes();
						functionMap.put(parseItem(attrs).getName(), parseItem(attrs));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获得所有配置文件中定义的menu项
	 */
	private void parseMainFunctions() {
		NodeList mainFunctionNodes;
		Node mainFunctionNode;

		NodeList menuNodes;
		Node menuNode;

		NodeList tabOrItemNodes;
		Node tabOrItemNode;

		NodeList itemNodes;
		Node itemNode;

		NamedNodeMap tabAttr;
		TradeFunctionItem tabItem;

		NamedNodeMap itemAttr;
		TradeFunctionItem item;

		// Walks main_function, then each element child of any tag, then its element children: a
		// tab contributes all its element children whatever their tag, an item contributes itself,
		// other tags are ignored. An exception is printed and ends the walk with what was added so
		// far.
		try {
			if (functionDocRoot.hasChildNodes()) {
				mainFunctionNodes = functionDocRoot.getElementsByTagName("main_function");
				if (mainFunctionNodes.getLength() > 0) {
					for (int i = 0; i < mainFunctionNodes.getLength(); i++) {
						mainFunctionNode = mainFunctionNodes.item(i);
						if (mainFunctionNode instanceof Element) {
							menuNodes = mainFunctionNode.getChildNodes();
							int menuNodesCount = menuNodes.getLength();
							if (menuNodesCount > 0) {
								for (int j = 0; j < menuNodesCount; j++) {
									menuNode = menuNodes.item(j);
									if (menuNode instanceof Element) {
										tabOrItemNodes = menuNode.getChildNodes();
										int tabOrItemNodesCount = tabOrItemNodes.getLength();
										if (tabOrItemNodesCount > 0) {
											for (int k = 0; k < tabOrItemNodesCount; k++) {
												tabOrItemNode = tabOrItemNodes.item(k);
												if (tabOrItemNode instanceof Element) {
													if (tabOrItemNode.getNodeName().equals("tab")) {
														itemNodes = tabOrItemNode.getChildNodes();
														int itemNum = itemNodes.getLength();
														if (itemNum > 0) {
															for (int m = 0; m < itemNum; m++) {
																itemNode = itemNodes.item(m);
																if (itemNode instanceof Element) {
																	tabAttr = itemNode.getAttributes();
																	tabItem = parseItem(tabAttr);
																	if (tabItem.getAction() != null) {
																		MenuRegistry.getInstance().addItem(tabItem);
																	}
																	itemMap.put(tabItem.getName(), tabItem);
																}
															}
														}
													} else if (tabOrItemNode.getNodeName().equals("item")) {
														itemAttr = tabOrItemNode.getAttributes();
														item = parseItem(itemAttr);
														if (item.getAction() != null) {
															MenuRegistry.getInstance().addItem(item);
														}
														itemMap.put(item.getName(), item);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final String getItemValue(String name) {
		// Null when the name is unknown or the item is disabled.
		return (itemMap.containsKey(name) && itemMap.get(name).isEnabled()) ? itemMap.get(name).getCaption() : null;
	}

	public final ArrayList<TradeFunctionItem> getTabs(String main, String name) {
		// Null when either lookup fails; disabled tabs are kept, since getChildElements filters
		// only items.
		return getChildElements(findElementByName(findElementByName(functionDocRoot, "main_function", main), "function", name), "tab");
	}

	public final ArrayList<TradeFunctionItem> getItems(String main, String function, String tabName) {
		Element funcElement;
		funcElement = findElementByName(findElementByName(functionDocRoot, "main_function", main), "function", function);
		// Without a tab name, items come from the whole function subtree, including those nested
		// in tabs; an unknown tab yields null.
		if (tabName != null) {
			funcElement = findElementByName(funcElement, "tab", tabName);
		}
		return getChildElements(funcElement, "item");
	}

	public final HashMap<String, TradeFunctionItem> getItemMap() {
		return itemMap;
	}

	public final String getCaptionOf(String main, String function) {
		// Both names must resolve, because the outer lookup result is dereferenced directly; a
		// missing caption attribute gives the empty string, per DOM getAttribute.
		return findElementByName(findElementByName(functionDocRoot, "main_function", main), "function", function).getAttribute(captionAttr);
	}

	public final void load() {
		String configString = AccountDbHelper.getInstance(context).getValue("trade_config_str");
		InputStream configIntputStream = null;
		if (StringUtils.isEmpty(configString)) {
			configIntputStream = ResourceUtils.openRawResource(context, R.raw.trade_function_config);
		} else {
			try {
				configIntputStream = new ByteArrayInputStream(configString.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
		try {
			builder = factory.newDocumentBuilder();
			// With no stream the previous root is kept, which is null on the first call.
			if (configIntputStream != null) {
				functionDocRoot = builder.parse(configIntputStream).getDocumentElement();
			}
			// Maps are not cleared, so a reload overwrites same-named entries and keeps the rest.
			parseMainFunctions();
			parseFunctions();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final boolean isItemEnabled(String name) {
		return itemMap.containsKey(name) && itemMap.get(name).isEnabled();
	}

	public final String getFunctionCaption(String name) {
		// Reads only functionMap, so a disabled function still returns its caption.
		if (!functionMap.containsKey(name)) {
			return null;
		}
		return functionMap.get(name).getCaption();
	}

	public final ArrayList<TradeFunctionItem> getMainFunctions() {
		return getChildElements(functionDocRoot, "main_function");
	}

	public final ArrayList<TradeFunctionItem> getChildItems(String main, String type) {
		// Unlike the other queries, nothing found gives an empty list rather than null.
		ArrayList<TradeFunctionItem> result = new ArrayList<TradeFunctionItem>();
		if (functionDocRoot == null || !functionDocRoot.hasChildNodes()) {
			return result;
		}
		NodeList itemsOfMain;
		itemsOfMain = functionDocRoot.getElementsByTagName(type);
		if (itemsOfMain.getLength() > 0) {
			for (int i = 0; i < itemsOfMain.getLength(); i++) {
				Node childItem = itemsOfMain.item(i);
				if (childItem instanceof Element) {
					// Every element of tag type named main contributes its direct element children
					// in document order, unfiltered; several matches concatenate their children.
					if (childItem.getAttributes().getNamedItem(nameAttr).getNodeValue().equals(main)) {
						NodeList itemsOfChild = childItem.getChildNodes();
						int childNum = itemsOfChild.getLength();
						if (childNum > 0) {
							for (int j = 0; j < childNum; j++) {
								Node itemNode = itemsOfChild.item(j);
								if (itemNode instanceof Element) {
									result.add(parseItem(itemNode.getAttributes()));
								}
							}
						}
					}
				}
			}
		}
		return result;
	}
}
