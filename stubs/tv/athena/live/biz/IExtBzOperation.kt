// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.biz

import com.yy.liveplatform.proto.nano.LpfExtbzPayphoneOperation
import tv.athena.live.api.IDataCallback

/** Paid-call operations of the live platform. */
interface IExtBzOperation {
    fun reportPayphone(connectId: Long, option: String, callback: IDataCallback<LpfExtbzPayphoneOperation.ReportPayphoneResp>?)
}

/** The live platform's server side: a report is accepted at once with an empty reply. */
class ExtBzOperationStandIn : IExtBzOperation {
    override fun reportPayphone(connectId: Long, option: String, callback: IDataCallback<LpfExtbzPayphoneOperation.ReportPayphoneResp>?) {
        callback?.onDataLoaded(LpfExtbzPayphoneOperation.ReportPayphoneResp())
    }
}
