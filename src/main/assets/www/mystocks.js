// The info pages' list of my stocks (InfoHybridActivity 1-24, 1-25, 1-93, 1-34): the app's list
// ("market-code,..." through getStockList), then each stock's record (queryStockInfo "market,code"),
// one after the other, since the plugin answers one request at a time.
function showMyStocks(list) {
    hybrid.exec(function (r) {
        var stocks = r.stockList ? r.stockList.split(",") : [];
        (function next(i) {
            if (i >= stocks.length) { return; }
            var key = stocks[i].split("-");
            hybrid.exec(function (rows) {
                var item = document.createElement("li");
                item.textContent = rows.length ? rows[0].stock_name + " " + rows[0].stock_code : key[1];
                list.appendChild(item);
                next(i + 1);
            }, null, "WinnerFramePlugin", "queryStockInfo", [key[0] + "," + key[1]]);
        })(0);
    }, null, "WinnerFramePlugin", "getStockList", []);
}
