/*
 * Placeholder view for the video area. It satisfies IComponentView for VideoAreaViewModel, but its
 * constructor and both lifecycle callbacks are empty, so it keeps no context, views or model.
 */
package tv.athena.live.component.business.videoarea;

import androidx.collection.ArrayMap;

import tv.athena.live.base.arch.IComponentView;
import tv.athena.live.base.manager.ComponentContext;

/**
 * 视频区域View
 */
public class VideoAreaView implements IComponentView<VideoAreaViewModel> {

	public VideoAreaView(ComponentContext context) {
	}

	@Override
	public void onInitView(ArrayMap<String, Integer> viewInitMap) {

	}


	@Override
	public void onBindViewModel(VideoAreaViewModel viewModel) {

	}

}
