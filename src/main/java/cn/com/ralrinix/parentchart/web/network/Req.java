/*
 * Cancellable handle for one CustomRequest. bindCustomRequest must run before cancel, which
 * forwards to that request.
 */
package cn.com.ralrinix.parentchart.web.network;

final class Req implements IReq {
    protected void bindCustomRequest(CustomRequest request) {
        this.req = request;
    }

    @Override
    public void cancel() {
        req.cancel();
    }

    private CustomRequest req;
}
