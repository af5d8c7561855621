/*
 * Loads sticker and filter lists and flattens them into BeautyFileWrapper lists. Stickers come
 * from the remote API and filters from a bundled asset. Both are read on the IO scheduler and
 * delivered to the callback on the Android main thread. Failures reach onDataNotAvailable with
 * error code 0 and the stack trace as description.
 */
package com.dorvarex.velsanor.videobeauty.repository

import com.dorvarex.velsanor.framework.bean.DataResult
import android.util.Log
import com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper
import com.dorvarex.velsanor.videobeauty.bean.filter.FilterEffectItem
import com.dorvarex.velsanor.videobeauty.bean.sticker.ComEmoticonGroupInfo
import com.dorvarex.velsanor.videobeauty.utils.VideoBeautyLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideoEffectDataImpl {

    private val tag: String = "VideoEffectDataImpl"

    fun loadStickers(callback: IDataCallback<List<BeautyFileWrapper>>) {
        // fetchArStickers builds the request on the calling thread, and only the subscription
        // moves to IO. Because flatMap follows observeOn, the conversion runs on the main thread.
        VideoEffectDataRepository.fetchArStickers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { transformStickerData(it) }
            .subscribe(
                { list -> callback?.onDataLoaded(list) },
                { error -> callback?.onDataNotAvailable(errorCode = 0, desc = Log.getStackTraceString(error)) }
            )
    }


    fun loadFilters(callback: IDataCallback<List<BeautyFileWrapper>>) {
        // Wraps the synchronous asset read so it runs on IO. An IOException thrown inside create
        // goes to the error callback.
        Observable.create<DataResult<List<FilterEffectItem>>> { e ->
            e.onNext(VideoEffectDataRepository.loadDefaultFilters())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null data field becomes an empty list, which is still reported as loaded.
                callback?.onDataLoaded(convertFilters(it.data.orEmpty()))
            }, { t: Throwable ->
                callback?.onDataNotAvailable(errorCode = 0, desc = Log.getStackTraceString(t))
            })
    }

    private fun transformStickerData(result: DataResult<List<ComEmoticonGroupInfo>>?): Observable<List<BeautyFileWrapper>> {
        VideoBeautyLog.logDebug(tag, "transformStickerData=$result")
        val data = ArrayList<BeautyFileWrapper>()
        // Only code 0 is accepted. A null result or any other code yields an empty list, which
        // loadStickers still passes to onDataLoaded rather than reporting an error.
        result?.takeIf { it.code == 0 }?.data?.forEach { group ->
            group.getId().let { groupId ->
                group.getId()
                // Each emoticon becomes one wrapper tagged with its group's id, in source order,
                // and a group with null emoticons adds nothing. For example, groups of 3 and 2
                // emoticons give 5 wrappers.
                group.getEmoticons()?.forEach { emoticonInfo ->
                    data.add(BeautyFileWrapper().also { wrapper ->
                        wrapper.id = emoticonInfo.id
                        wrapper.groupId = groupId
                        wrapper.name = emoticonInfo.name
                        wrapper.iconUrl = emoticonInfo.thumb
                        wrapper.md5 = emoticonInfo.md5
                        wrapper.url = emoticonInfo.url
                    })
                }
            }
        }

        return Observable.just(data)
    }

    private fun convertFilters(list: List<FilterEffectItem>): List<BeautyFileWrapper> {
        val data = ArrayList<BeautyFileWrapper>()
        list?.forEach { filter ->
            val wrapper = BeautyFileWrapper()
            wrapper.id = filter.id
            wrapper.name = filter.name
            wrapper.url = filter.url
            wrapper.iconUrl = filter.image
            wrapper.md5 = filter.md5
            // Intensity stays null when the filter has no LUT config.
            wrapper.lutIntensity = filter.mLutConfig?.lutIntensity
            data.add(wrapper)
        }
        return data
    }

}
