package tv.athena.live.component.business.report;

import android.content.Context;

import tv.athena.live.api.report.ReportApi;
import tv.athena.live.base.arch.IComponentView;
import tv.athena.live.base.mvvmImpl.MvvmComponent;

/**
 * The room's report component: its view model (ReportService) caches the audio each user plays in
 * the room and sends the reports asked for through ReportApi. It has no view.
 */
public class ReportComponent extends MvvmComponent<ReportApi, IComponentView<ReportService>, ReportService> {

    @Override
    protected void onCreate() {
        mViewModel.init();
    }

    @Override
    protected void onDestroy() {
        mViewModel.close();
    }

    @Override
    protected ReportApi onCreateApi() {
        final ReportService service = mViewModel;
        return new ReportApi() {
            @Override
            public void report(Context context, long uid, int type, int contentType, OnReportListener listener, String reason) {
                service.report(context, uid, type, contentType, listener, reason);
            }

            @Override
            public Class<? extends ReportApi> getApiKey() {
                return ReportApi.class;
            }
        };
    }

    @Override
    protected IComponentView<ReportService> onCreateView() {
        return null;
    }

    @Override
    protected ReportService onCreateViewModel() {
        return new ReportService(mComponentContext);
    }
}
