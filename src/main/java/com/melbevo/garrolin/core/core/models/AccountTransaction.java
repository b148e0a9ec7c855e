/*
 * Carries one account reward and can be built two ways. The constructor takes explicit values and
 * expands the one-letter type code into a word. fromAccountTransactionDto copies the data-layer
 * AccountTransaction of the same simple name field by field.
 */
package com.melbevo.garrolin.core.core.models;

import java.util.Date;

/*
 * Local model for app representation of a reward that has been deposited in a specific user's
 *  account.
 */
public class AccountTransaction {
    private String rewardCategory;
    private Date rewardDate;
    private String rewardDescription;
    private String rewardImageUrl;
    private String rewardType;
    private Float rewardValue;

    /**
     * Leaves every field null; fromAccountTransactionDto fills the fields directly afterwards.
     */
    public AccountTransaction() {}

    /**
     * type must not be null, because switching on a null String throws NullPointerException.
     */
    public AccountTransaction(String category, Date date, String description, String imageUrl, String type, Float value) {
        setRewardCategory(category);
        setRewardDate(date);
        setRewardDescription(description);
        setRewardImageUrl(imageUrl);

        // For example, "R" is stored as "ENTRIES", while any other code such as "X" is stored
        // unchanged.
        switch (type) {
            case "C":
                this.rewardType = "CASH";
                break;
            case "R":
                this.rewardType = "ENTRIES";
                break;
            case "T":
                this.rewardType = "TOKENS";
                break;
            default:
                this.rewardType = type;
                break;
        }

        setRewardValue(value);
    }

    /**
     * Copies the DTO's values directly, without the type expansion the constructor does, so a type
     * of "C" stays "C" here.
     */
    public static AccountTransaction fromAccountTransactionDto(final com.melbevo.garrolin.core.core.dto.AccountTransaction transactionDto) {
        final AccountTransaction model = new AccountTransaction();
        model.rewardCategory = transactionDto.getRewardCategory();
        model.rewardDate = transactionDto.getRewardDate();
        model.rewardDescription = transactionDto.getRewardDescription();
        model.rewardImageUrl = transactionDto.getRewardImageUrl();
        model.rewardType = transactionDto.getRewardType();
        model.rewardValue = transactionDto.getRewardValue();
        return model;
    }

    public String getRewardCategory() {
        return rewardCategory;
    }

    public void setRewardCategory(String rewardCategory) {
        this.rewardCategory = rewardCategory;
    }

    public Date getRewardDate() {
        return rewardDate;
    }

    public void setRewardDate(Date rewardDate) {
        this.rewardDate = rewardDate;
    }

    public String getRewardDescription() {
        return rewardDescription;
    }

    public void setRewardDescription(String rewardDescription) {
        this.rewardDescription = rewardDescription;
    }

    public String getRewardImageUrl() {
        return rewardImageUrl;
    }

    public void setRewardImageUrl(String rewardImageUrl) {
        this.rewardImageUrl = rewardImageUrl;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public Float getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(Float rewardValue) {
        this.rewardValue = rewardValue;
    }

}
