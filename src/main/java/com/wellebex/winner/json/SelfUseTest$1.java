/*
 * JSONObject that counts put and get calls on a shared target before passing them to the parent.
 */
package com.wellebex.winner.json;

class SelfUseTest$1 extends JSONObject {
    /**
     * Must be set before any put or get, since both use it.
     */
    CallCounter target;

    @Override
    public final JSONObject put(String name, Object value) throws JSONException2 {
        this.target.putCount++;
        return super.put(name, value);
    }

    @Override
    public final Object get(String name) throws JSONException2 {
        this.target.getCount++;
        return super.get(name);
    }
}
