package com.david.worldtourist.rating;

import android.app.Application;
import android.os.Looper;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.domain.UseCaseSchedulerImp;
import com.david.worldtourist.itemsdetail.domain.usecase.ClearConnection;
import com.david.worldtourist.rating.data.boundary.RatingRepository;
import com.david.worldtourist.rating.data.remote.RatingDataSourceImp;
import com.david.worldtourist.rating.data.repository.RatingRepositoryImp;
import com.david.worldtourist.rating.domain.model.Rating;
import com.david.worldtourist.rating.domain.usecase.GetRatingValue;
import com.david.worldtourist.rating.domain.usecase.UpdateRating;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatingTest {

    private final UseCaseHandler handler = new UseCaseHandler(new UseCaseSchedulerImp());
    private final RatingRepository repository = new RatingRepositoryImp(new RatingDataSourceImp());
    private final String itemId = "item" + System.nanoTime();

    @Test
    public void ratingsAreAveragedAndHeardUntilConnectionCleared() throws Exception {
        Answers<GetRatingValue.ResponseValues> heard = new Answers<>();
        handler.execute(new GetRatingValue(repository), new GetRatingValue.RequestValues(itemId),
                heard);
        assertRating(heard.await(1), 0, 0);
        update("u1", 4);
        assertRating(heard.await(2), 4, 1);
        update("u2", 2);
        assertRating(heard.await(3), 3, 2);
        update("u1", 5);
        assertRating(heard.await(4), 3.5f, 2);
        update("u2", 0);
        assertRating(heard.await(5), 5, 1);

        run(new ClearConnection(repository), new ClearConnection.RequestValues(itemId));
        update("u2", 1);
        assertEquals(5, heard.await(6).ok.size());
    }

    @Test
    public void ratingsWithoutUserOrOutOfRangeAreRefused() throws Exception {
        assertEquals(1, update(null, 3).errors.size());
        assertEquals(1, update("u1", 6).errors.size());
        Answers<GetRatingValue.ResponseValues> heard = new Answers<>();
        handler.execute(new GetRatingValue(repository), new GetRatingValue.RequestValues("a#b"),
                heard);
        assertEquals(1, heard.await(1).errors.size());
    }

    private static void assertRating(Answers<GetRatingValue.ResponseValues> heard, float mean,
                                     int count) {
        GetRatingValue.ResponseValues last = heard.ok.get(heard.ok.size() - 1);
        assertEquals(mean, last.getRating(), 0.001);
        assertEquals(count, last.getCount());
    }

    private Answers<UseCase.ResponseValues> update(String userId, float value)
            throws InterruptedException {
        return run(new UpdateRating(repository),
                new UpdateRating.RequestValues(new Rating(itemId, userId, value)));
    }

    private <Q extends UseCase.RequestValues, R extends UseCase.ResponseValues> Answers<R> run(
            UseCase<Q, R> useCase, Q values) throws InterruptedException {
        Answers<R> answers = new Answers<>();
        handler.execute(useCase, values, answers);
        return answers.await(1);
    }

    /** Records a use case's answers; await idles the main looper until count came (bounded). */
    static final class Answers<R> implements UseCase.Callback<R> {
        final List<R> ok = new ArrayList<>();
        final List<String> errors = new ArrayList<>();

        public void onSuccess(R response) {
            ok.add(response);
        }

        public void onError(String error) {
            errors.add(error);
        }

        Answers<R> await(int count) throws InterruptedException {
            for (int i = 0; i < 100 && ok.size() + errors.size() < count; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return this;
        }
    }
}
