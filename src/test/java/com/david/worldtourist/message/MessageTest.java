package com.david.worldtourist.message;

import android.app.Application;
import android.os.Looper;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.domain.UseCaseSchedulerImp;
import com.david.worldtourist.itemsdetail.domain.usecase.ClearConnection;
import com.david.worldtourist.message.data.boundary.MessageRepository;
import com.david.worldtourist.message.data.local.MessageLocalDataSource;
import com.david.worldtourist.message.data.remote.MessageRemoteDataSource;
import com.david.worldtourist.message.data.repository.MessageRepositoryImp;
import com.david.worldtourist.message.domain.model.Message;
import com.david.worldtourist.message.domain.model.MessageActionFilter;
import com.david.worldtourist.message.domain.usecase.CacheMessage;
import com.david.worldtourist.message.domain.usecase.EditMessage;
import com.david.worldtourist.message.domain.usecase.GetMessage;
import com.david.worldtourist.message.domain.usecase.GetMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageTest {

    private final UseCaseHandler handler = new UseCaseHandler(new UseCaseSchedulerImp());
    private final MessageRepository repository = new MessageRepositoryImp(
            new MessageRemoteDataSource(),
            new MessageLocalDataSource(RuntimeEnvironment.getApplication()));
    private final String itemId = "item" + System.nanoTime();

    @Test
    public void reviewCreatedEditedDeletedIsHeardUntilConnectionCleared() throws Exception {
        Answers<GetMessages.ResponseValues> heard = new Answers<>();
        handler.execute(new GetMessages(repository), new GetMessages.RequestValues(itemId), heard);
        assertTrue(heard.await(1).last().getMessages().isEmpty());

        Message review = edit(review("Great views", 4.5f), MessageActionFilter.CREATE).last()
                .getMessage();
        Message heardReview = heard.await(2).last().getMessages().get(0);
        assertEquals(review.getId(), heardReview.getId());
        assertEquals("Ana", heardReview.getAuthor());
        assertEquals("Great views", heardReview.getText());
        assertEquals(4.5f, heardReview.getRating(), 0);

        review.setText("Too crowded");
        review.setRating(2);
        edit(review, MessageActionFilter.UPDATE);
        List<Message> messages = heard.await(3).last().getMessages();
        assertEquals(1, messages.size());
        assertEquals("Too crowded", messages.get(0).getText());
        assertEquals(2f, messages.get(0).getRating(), 0);

        edit(review, MessageActionFilter.DELETE);
        assertTrue(heard.await(4).last().getMessages().isEmpty());

        run(new ClearConnection(repository), new ClearConnection.RequestValues(itemId));
        edit(review("Again", 3), MessageActionFilter.CREATE);
        assertEquals(4, heard.await(5).ok.size());
    }

    @Test
    public void editsWithoutTargetAndBadItemIdsFail() throws Exception {
        assertEquals(1, edit(review("No id", 3), MessageActionFilter.UPDATE).errors.size());
        assertEquals(1, edit(review("No action", 3), MessageActionFilter.NONE).errors.size());
        Answers<GetMessages.ResponseValues> heard = new Answers<>();
        handler.execute(new GetMessages(repository), new GetMessages.RequestValues("a.b"), heard);
        assertEquals(1, heard.await(1).errors.size());
    }

    @Test
    public void cachedReviewIsGivenBackUntilForgotten() throws Exception {
        Message draft = review("Draft", 1);
        run(new CacheMessage(repository), new CacheMessage.RequestValues(draft));
        assertSame(draft, run(new GetMessage(repository), null).last().getMessage());
        run(new CacheMessage(repository), new CacheMessage.RequestValues(null));
        assertEquals(1, run(new GetMessage(repository), null).errors.size());
    }

    private Message review(String text, float rating) {
        Message message = new Message();
        message.setAuthor("Ana");
        message.setAuthorId("u1");
        message.setItemId(itemId);
        message.setText(text);
        message.setRating(rating);
        return message;
    }

    private Answers<EditMessage.ResponseValues> edit(Message message, MessageActionFilter action)
            throws InterruptedException {
        return run(new EditMessage(repository), new EditMessage.RequestValues(message, action));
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

        R last() {
            return ok.get(ok.size() - 1);
        }
    }
}
