/*
 * Plain data holder for a power-up: one of four types, plus the player level and the token count
 * needed to unlock it. The no-argument constructor leaves both counts at 0 and the type null,
 * while the other constructor assigns all three through the setters.
 */
package com.melbevo.garrolin.model;

public class PowerUp
{
    public enum PowerUpType
    {
        CASH_MULTIPLIER,
        CONTEST_ENTRY_MULTIPLIER,
        TIME_SHRINKER,
        CARDS_RESET
    }

    private int levelRequiredToUnlock;
    private int tokensRequiredToUnlock;
    private PowerUpType type;

    /**
     * Leaves levels and tokens at 0 and type null until the setters are called.
     */
    public PowerUp(){}

    /**
     * Values pass through the setters, which store them unchecked, so negative counts or a null
     * type are accepted.
     */
    public PowerUp (int levelRequiredToUnlock, int tokensRequiredToUnlock, PowerUpType type)
    {
        setLevelRequiredToUnlock (levelRequiredToUnlock);
        setTokensRequiredToUnlock (tokensRequiredToUnlock);
        setType (type);
    }

    public int getLevelRequiredToUnlock()
    {
        return levelRequiredToUnlock;
    }

    public void setLevelRequiredToUnlock (int levelRequiredToUnlock)
    {
        this.levelRequiredToUnlock = levelRequiredToUnlock;
    }

    public int getTokensRequiredToUnlock()
    {
        return tokensRequiredToUnlock;
    }

    public void setTokensRequiredToUnlock (int tokensRequiredToUnlock)
    {
        this.tokensRequiredToUnlock = tokensRequiredToUnlock;
    }

    public PowerUpType getType()
    {
        return type;
    }

    public void setType (PowerUpType type)
    {
        this.type = type;
    }

}
