// Bridge to the app's Cordova plug-ins (org.apache.cordova.CordovaWebView):
// cordova.exec(success, fail, pluginName, action, args) reaches the plug-in named in res/xml/config.xml,
// and its result comes back through cordova.callbackFromNative.
var cordova = {
    callbackId: 0,
    callbacks: {},
    exec: function (success, fail, service, action, args) {
        var id = service + (cordova.callbackId++);
        if (success || fail) {
            cordova.callbacks[id] = {success: success, fail: fail};
        }
        _cordovaNative.exec(service, action, id, JSON.stringify(args || []));
    },
    callbackFromNative: function (id, success, status, message, keepCallback) {
        var cb = cordova.callbacks[id];
        if (cb) {
            if (success && cb.success) {
                cb.success(message);
            } else if (!success && cb.fail) {
                cb.fail(message);
            }
            if (!keepCallback) {
                delete cordova.callbacks[id];
            }
        }
    }
};
