package com.david.worldtourist.authentication.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.david.worldtourist.authentication.data.local.UserLocalDataSource;
import com.david.worldtourist.authentication.data.remote.UserRemoteDataSource;
import com.david.worldtourist.authentication.data.repository.UserRepositoryImp;
import com.david.worldtourist.authentication.domain.model.User;
import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.domain.UseCaseSchedulerImp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.TwitterAuthProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The signed-in user saved, read and removed through the real repository (SharedPreferences and
 * the account store of the Firebase Auth stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserUseCasesTest {

    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    private final UseCaseHandler handler = new UseCaseHandler(new UseCaseSchedulerImp());
    private volatile Object answer;
    private FirebaseUser account;
    private String token;

    @Before
    public void signIn() {
        account = auth.signInWithCredential(TwitterAuthProvider.getCredential("7-tok", "secret"))
                .getResult().getUser();
        token = account.getIdToken(false).getResult().getToken();
    }

    @Test
    public void userSavedReadAndRemoved() throws Exception {
        User user = new User("Ana", "ana@example.com", "https://example.com/a.png",
                account.getUid(), token);
        SaveUser saveUser = new SaveUser(repository());
        run(saveUser, new SaveUser.RequestValues(user));

        GetUser getUser = new GetUser(repository());
        run(getUser, null);
        User read = ((GetUser.ResponseValues) answer).getUser();
        assertEquals("Ana", read.getName());
        assertEquals("ana@example.com", read.getMail());
        assertEquals("https://example.com/a.png", read.getPhotoUrl());
        assertEquals(token, read.getToken());

        RemoveUser removeUser = new RemoveUser(repository());
        run(removeUser, new RemoveUser.RequestValues("stale-token"));
        assertEquals("error The user session has changed", answer);
        assertEquals(account.getUid(), repository().fetchUser().getUser().getId());

        run(removeUser, new RemoveUser.RequestValues(token));
        assertNull(repository().fetchUser().getUser());
        assertNull(auth.getCurrentUser());
        run(getUser, null);
        assertEquals("error No user is signed in", answer);
    }

    @Test
    public void onlyTheSignedInAccountIsKept() throws Exception {
        run(new SaveUser(repository()),
                new SaveUser.RequestValues(new User("Eve", null, null, "someone-else", "t")));
        assertEquals("error No user is signed in", answer);
        assertNull(repository().fetchUser().getUser());

        // Nothing kept locally: the signed-in account answers, and is kept from then on.
        run(new GetUser(repository()), null);
        assertEquals(account.getUid(), ((GetUser.ResponseValues) answer).getUser().getId());
        assertEquals(token, repository().fetchUser().getUser().getToken());
    }

    private static UserRepositoryImp repository() {
        return new UserRepositoryImp(new UserLocalDataSource(RuntimeEnvironment.getApplication()),
                new UserRemoteDataSource());
    }

    private <Q extends UseCase.RequestValues, P extends UseCase.ResponseValues> void run(
            UseCase<Q, P> useCase, Q values) throws InterruptedException {
        answer = null;
        handler.execute(useCase, values, new UseCase.Callback<P>() {
            @Override
            public void onSuccess(P response) {
                answer = response == null ? "done" : response;
            }

            @Override
            public void onError(String error) {
                answer = "error " + error;
            }
        });
        for (int i = 0; i < 500 && answer == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
