// Bridge to the plugins of com.wellebex.hybrid.HybridView (res/xml/hybrid_plugins.xml):
// hybrid.exec(success, fail, pluginName, action, args). A synchronous action answers at once,
// the others through hybrid.callbackSuccess / hybrid.callbackError.
var hybrid = {
    callbackId: 0,
    callbacks: {},
    exec: function (success, fail, service, action, args) {
        var id = service + (hybrid.callbackId++);
        hybrid.callbacks[id] = {success: success, fail: fail};
        var answer = prompt(JSON.stringify(args || []), "hybrid:" + JSON.stringify([service, action, id]));
        if (answer) {
            var r = JSON.parse(answer);
            if (r.status === 1) {
                hybrid.callbackSuccess(id, r);
            } else if (r.status !== 0) {
                hybrid.callbackError(id, r);
            }
        }
    },
    callbackSuccess: function (id, r) {
        var cb = hybrid.callbacks[id];
        if (cb) {
            if (cb.success) { cb.success(r.message); }
            if (!r.keepCallback) { delete hybrid.callbacks[id]; }
        }
    },
    callbackError: function (id, r) {
        var cb = hybrid.callbacks[id];
        if (cb) {
            if (cb.fail) { cb.fail(r.message); }
            if (!r.keepCallback) { delete hybrid.callbacks[id]; }
        }
    }
};
