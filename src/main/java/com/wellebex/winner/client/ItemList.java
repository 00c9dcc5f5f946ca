/*
 * Exposes an item list that the class never assigns, so getItems returns null.
 */
package com.wellebex.winner.client;

import java.util.List;

public final class ItemList{
    
    public List<ListItem> getItems(){
    	return this.items;
    }
    
    /**
     * Items LIST
     */
	private List<ListItem> items;
	
	public ItemList(){
		
	}
	

}
