// Stand-in for jsbridge's BridgeHandler (no registry serves that library).
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
