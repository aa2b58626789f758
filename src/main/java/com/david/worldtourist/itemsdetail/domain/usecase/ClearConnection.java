/*
 * Which repository the use case acts on is fixed at construction: the message constructor leaves
 * the rating field null and the rating constructor does the reverse. Having two constructors is
 * what lets ItemDetailPresenterModule offer a Message and a Rating instance of one type.
 */
package com.david.worldtourist.itemsdetail.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.message.data.boundary.MessageRepository;
import com.david.worldtourist.rating.data.boundary.RatingRepository;

/**
 * Stops listening to an item on the repository it was built from (reviews or ratings).
 */
public class ClearConnection
        extends UseCase<ClearConnection.RequestValues, UseCase.ResponseValues> {

    /**
     * Each constructor sets exactly one of these two fields and leaves the other null.
     */
    private final MessageRepository messageRepository;
    private final RatingRepository ratingRepository;

    public ClearConnection(MessageRepository messageRepository) {
        this.messageRepository = messageRepository;
        this.ratingRepository = null;
    }

    public ClearConnection(RatingRepository ratingRepository) {
        this.messageRepository = null;
        this.ratingRepository = ratingRepository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The field that is set picks the branch, so an instance built over messages never touches
        // ratings.
        if (messageRepository != null) {
            messageRepository.clearConnection(requestValues);
        } else {
            ratingRepository.clearRatingConnection(requestValues);
        }
        // Success carries no value and is reported only after the repository call returns.
        getUseCaseCallback().onSuccess(null);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * Id of the item whose connection is cleared; the whole RequestValues is passed to the
         * repository.
         */
        private final String itemId;

        public RequestValues(String itemId) {
            this.itemId = itemId;
        }

        public String getItemId() {
            return itemId;
        }
    }
}
