package com.wellebex.winner.client;

public final class ValueHolder {
    public Object value;
    public String text = null;
	/**
     * Index, -1 by default
     */
    public int index;
    
    public ValueHolder(){
    	// -1 marks that no index has been chosen yet.
    	index = -1;
    }
}
