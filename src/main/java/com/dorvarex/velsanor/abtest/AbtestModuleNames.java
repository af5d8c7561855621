/*
 * Lists module name strings in one public array. Each entry is the shared leading text
 * girgirandroidKINDS followed by a module name. Most modules appear as a pair: a base name, then
 * the same name ending in api. The commonresource group has four entries, and the girgirandroid
 * and app entries stand alone.
 */
package com.dorvarex.velsanor.abtest;

/**
 * Has no instance state; the static array is the whole content of the class.
 */
public final class AbtestModuleNames {
    /**
     * Only the reference is final, so code that reads this field can still reassign the elements
     * and should treat them as read-only. Matching against these names is case-sensitive, and the
     * VoiceVideoChatandroid entries keep their mixed case, so spelling and case must be copied
     * exactly. Entries keep the listed order, grouped by module.
     */
    public static final String[] moduleNames = {
            "girgirandroidKINDSgirgirandroid"

            , "girgirandroidKINDSabtest"
            , "girgirandroidKINDSabtestapi"

            , "girgirandroidKINDSapp"

            , "girgirandroidKINDSblinddate"
            , "girgirandroidKINDSblinddateapi"

            , "girgirandroidKINDScertification"
            , "girgirandroidKINDScertificationapi"

            , "girgirandroidKINDScommonresource"
            , "girgirandroidKINDScommonresourceapi"
            , "girgirandroidKINDScommonresourceproto"
            , "girgirandroidKINDScommonresourceprotoapi"

            , "girgirandroidKINDSfaceidentify"
            , "girgirandroidKINDSfaceidentifyapi"

            , "girgirandroidKINDSfeedback"
            , "girgirandroidKINDSfeedbackapi"

            , "girgirandroidKINDSframework"
            , "girgirandroidKINDSframeworkapi"

            , "girgirandroidKINDSgame"
            , "girgirandroidKINDSgameapi"

            , "girgirandroidKINDShiido"
            , "girgirandroidKINDShiidoapi"

            , "girgirandroidKINDShome"
            , "girgirandroidKINDShomeapi"

            , "girgirandroidKINDSim"
            , "girgirandroidKINDSimapi"

            , "girgirandroidKINDSktv"
            , "girgirandroidKINDSktvapi"

            , "girgirandroidKINDSlifecyclecomponent"
            , "girgirandroidKINDSlifecyclecomponentapi"

            , "girgirandroidKINDSlogin"
            , "girgirandroidKINDSloginapi"

            , "girgirandroidKINDSmediaservice"
            , "girgirandroidKINDSmediaserviceapi"

            , "girgirandroidKINDSmusic"
            , "girgirandroidKINDSmusicapi"

            , "girgirandroidKINDSorderreview"
            , "girgirandroidKINDSorderreviewapi"

            , "girgirandroidKINDSpcureport"
            , "girgirandroidKINDSpcureportapi"

            , "girgirandroidKINDSpersonal"
            , "girgirandroidKINDSpersonalapi"

            , "girgirandroidKINDSpublicscreen"
            , "girgirandroidKINDSpublicscreenapi"

            , "girgirandroidKINDSpush"
            , "girgirandroidKINDSpushapi"

            , "girgirandroidKINDSrevenue"
            , "girgirandroidKINDSrevenueapi"

            , "girgirandroidKINDSrichtext"
            , "girgirandroidKINDSrichtextapi"

            , "girgirandroidKINDSschemalaunch"
            , "girgirandroidKINDSschemalaunchapi"

            , "girgirandroidKINDSservice"
            , "girgirandroidKINDSserviceapi"

            , "girgirandroidKINDSshare"
            , "girgirandroidKINDSshareapi"

            , "girgirandroidKINDSupdate"
            , "girgirandroidKINDSupdateapi"

            , "girgirandroidKINDSvideobeautyfile"
            , "girgirandroidKINDSvideobeautyfileapi"

            , "girgirandroidKINDSVoiceVideoChatandroid"
            , "girgirandroidKINDSVoiceVideoChatandroidapi"

            , "girgirandroidKINDSwebview"
            , "girgirandroidKINDSwebviewapi"};

}
