/*
 * Holds a user's balance of money, tokens and trophy count, plus a promotional text. It can be
 * built from two API shapes, from a stored entity, or from the first row of a cursor.
 * getContentValues writes the values out under UserBankTable's columns. toString lists the runtime
 * class's declared fields through reflection.
 */
package com.melbevo.garrolin.core.core.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.melbevo.garrolin.core.core.api.responses.BankResponse;
import com.melbevo.garrolin.core.core.data.GarrolinDBUtil;
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity;
import com.melbevo.garrolin.core.core.data.table.UserBankTable;
import com.melbevo.garrolin.core.core.dto.Bank;

import java.lang.reflect.Field;

public class UserBank {
    private float money;
    private int tokens;
    private int trophy;
    private String promotional;

    /**
     * In this response the balances sit in a nested bank object, while the promotional text comes
     * from the outer response.
     */
    public static UserBank fromBankResponse(BankResponse bankDto) {
        UserBank userBank = new UserBank();
        userBank.money = bankDto.getBank().getMoney();
        userBank.tokens = bankDto.getBank().getTokens();
        userBank.trophy = bankDto.getBank().getTrophy();
        userBank.promotional = bankDto.getPromotional();
        return userBank;
    }

    /**
     * The legacy bank.php reply's bank, with the promo message the reply carried beside it.
     */
    public static UserBank fromUserBankDto(Bank bankDto) {
        UserBank userBank = new UserBank();
        userBank.money = bankDto.getMoney();
        userBank.tokens = bankDto.getTokens();
        userBank.trophy = bankDto.getTrophy();
        userBank.promotional = bankDto.getPromoMessage();
        return userBank;
    }

    /**
     * The stored bank; crowns count as the trophy.
     */
    public static UserBank fromUserBankEntity(UserBankEntity userBankEntity) {
        UserBank userBank = new UserBank();
        // A null entity gives a bank with zero balances. The promotional text is never copied from
        // the entity, so it stays null in either case.
        if (userBankEntity != null) {
            userBank.money = userBankEntity.getMoney();
            userBank.tokens = userBankEntity.getTokens();
            userBank.trophy = userBankEntity.getCrowns();
        }
        return userBank;
    }

    /**
     * Reads only the first row, and returns null when the cursor is empty or cannot move to the
     * first row.
     */
    public static UserBank fromCursor(Cursor c){
        UserBank bank = null;
        if (c.getCount() >= 1 && c.moveToFirst())
            bank = GarrolinDBUtil.getObjectFromCursor(UserBank.class, c, new UserBank());

        return bank;
    }

    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        // Money is written as a float, keeping any fraction.
        cv.put(UserBankTable.COL_MONEY.getColumnName(), this.money);
        cv.put(UserBankTable.COL_TOKENS.getColumnName(), this.tokens);
        cv.put(UserBankTable.COL_TROPHY.getColumnName(), this.trophy);
        cv.put(UserBankTable.COL_PROMOTIONAL.getColumnName(), this.promotional);

        return cv;
    }

    public float getMoney() {
        return money;
    }

    public int getTokens() {
        return tokens;
    }

    public int getTrophy() {
        return trophy;
    }

    public String getPromotional() {
        return promotional;
    }

    /**
     * Returns the same field as getPromotional.
     */
    public String getPromotionalMessage() {
        return promotional;
    }

    /**
     * The parameter is an int, so only whole amounts can be set here. For example, setMoney(5)
     * stores 5.0.
     */
    public void setMoney(int money) {
        this.money = money;
    }

    public void setTokens(int tokens) {
        this.tokens = tokens;
    }

    public void setTrophy(int trophy) {
        this.trophy = trophy;
    }

    public void setPromotional(String promotional) {
        this.promotional = promotional;
    }

    /**
     * Builds a multi-line dump of the form "ClassName Object {", then one "name: value" line per
     * field, then "}".
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        String newLine = System.getProperty("line.separator");

        // getClass gives the runtime class, so for a subclass both the name and the declared
        // fields come from the subclass rather than from UserBank.
        result.append( this.getClass().getName() );
        result.append( " Object {" );
        result.append(newLine);

        //determine fields declared in this class only (no fields of superclass)
        Field[] fields = this.getClass().getDeclaredFields();

        //print field names paired with their values
        for ( Field field : fields  ) {
            // getDeclaredFields returns fields in no particular order, so the line order may
            // differ between runtimes.
            result.append("  ");
            try {
                result.append( field.getName() );
                result.append(": ");
                //requires access to private field:
                result.append( field.get(this) );
            } catch ( IllegalAccessException ex ) {
                // If access is refused, the field still gets a line, holding its name and ": "
                // with no value.
                ex.printStackTrace();
            }
            result.append(newLine);
        }
        result.append("}");

        return result.toString();
    }

}
