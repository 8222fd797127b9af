// Stand-in for jsbridge's CallBackFunction (no registry serves that library).
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
