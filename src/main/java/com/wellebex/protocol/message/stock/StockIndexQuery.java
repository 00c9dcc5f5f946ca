/*
 * Query packet for function 730010 that sends service_no and stock_code in one record row and
 * reads index_no back. The no-argument constructor relies on the parent's defaults for system 117
 * and function 730010.
 */
package com.wellebex.protocol.message.stock;

public final class StockIndexQuery extends StockIndexBase {
    /**
     * 构造函数
     */
    public StockIndexQuery() {
    }

    public StockIndexQuery(byte[] data) {
        super(data);
        // Pins the function id after decoding, so it matches the built request.
        setFunctionId(730010);
    }

    /**
     * 设置输入参数 service_no<br>
     * 参数为long
     */
    public final void setServiceNo(long newService_no) {
        // Does nothing when the record table is null.
        if (records != null) {
            records.addColumn("service_no");
            // A row is appended only while the table is empty, so both inputs share one row.
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            // service_no is stored as a long.
            records.updateValue("service_no", newService_no);
        }
    }

    /**
     * 设置输入参数 stock_code<br>
     * 参数为String
     */
    public final void setStockCode(String newStock_code) {
        if (records != null) {
            records.addColumn("stock_code");
            if (records.getRowCount() == 0) {
                records.appendRow();
            }
            records.updateValue("stock_code", newStock_code);
        }
    }

    /**
     * 获取返回数据 index_no<br>
     * 返回值为String
     */
    public final String getIndexNo() {
        // Empty string when the record table is absent.
        return records != null ? records.getString("index_no") : "";
    }
}
