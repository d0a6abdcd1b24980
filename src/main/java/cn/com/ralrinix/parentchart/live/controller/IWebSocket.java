/*
 * Declares the web socket lifecycle: connect, retry, reset the retry count, close, then release
 * threads.
 */
package cn.com.ralrinix.parentchart.live.controller;

public interface IWebSocket {
    // 连接到服务器
    void connectionWebSocket();

    // 重新连接服务器
    void retryConnectionWebSocket();

    // 将连接次数重置为零
    void resetWebSocket();

    // 关闭socket
    void closeWebSocket();

    // 销毁线程池
    void destroyWebSocket();
}
