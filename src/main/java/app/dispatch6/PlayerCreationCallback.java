/*
 * Finishes creating a VAST video player. It receives an Either holding the created player or a
 * failure and passes the result to the stored CallbackAdapter. A failure is forwarded unchanged.
 * On success it builds icon and scenario element presenters and a state machine from the
 * TrackingApi factories, then wraps them with the model, player and logger in a
 * VastVideoPlayerPresenter. Each accept call sends exactly one result to the callback.
 */
package app.dispatch6;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class PlayerCreationCallback implements NonNullConsumer {
    public final TrackingApi trackingApi;
    public final Logger logger;
    public final VastScenario scenario;
    public final VastVideoPlayerModel model;
    public final CallbackAdapter callback;

    public PlayerCreationCallback(TrackingApi trackingApi, Logger logger, VastScenario vastScenario, VastVideoPlayerModel vastVideoPlayerModel, CallbackAdapter callbackAdapter) {
        this.trackingApi = trackingApi; this.logger = logger; this.scenario = vastScenario; this.model = vastVideoPlayerModel; this.callback = callbackAdapter;
    }

    @Override
    public final void accept(Object obj) {
        Either either = (Either) obj;
        TrackingApi trackingApi = this.trackingApi;
        // Throws NullPointerException for a null trackingApi before the result is examined, so
        // this fails on the error path as well.
        trackingApi.getClass();
        Exception exc = (Exception) either.right();
        CallbackAdapter callbackAdapter = this.callback;
        if (exc != null) {
            callbackAdapter.accept(Either.right(exc));
            return;
        }
        // A null right value counts as success, whatever the left value holds.
        com.smaato.sdk.video.vast.vastplayer.b_2 videoPlayer = Objects.requireNonNull((com.smaato.sdk.video.vast.vastplayer.b_2) either.left());
        VastScenario vastScenario = this.scenario;
        // The icon presenter is built from the media-file part of the scenario and the other
        // presenter from the whole scenario, with the same logger for both.
        VastElementPresenter iconPresenter = trackingApi.iconPresenterFactory.create(this.logger, vastScenario.vastMediaFileScenario);
        VastElementPresenter scenarioPresenter = trackingApi.scenarioPresenterFactory.create(this.logger, vastScenario);
        StateMachine<PlayerEvent, PlayerState2> stateMachine = trackingApi.stateMachineFactory.create(vastScenario);
        VastVideoPlayerModel vastVideoPlayerModel = this.model;
        callbackAdapter.accept(Either.left(new VastVideoPlayerPresenter(this.logger, vastVideoPlayerModel, scenarioPresenter, iconPresenter, videoPlayer, stateMachine)));
    }
}
