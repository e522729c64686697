/*
 * Bundles a required message string with optional payloads that a constructor or setter fills in:
 * up to three extra text strings, a list position, a download address, many balance, commission,
 * amount and contact fields, and, for multi-view use, a player, a channel entry and a layout
 * state. Only the message is fixed at construction; every other field stays null, zero or false
 * until something assigns it. Getters for unset fields return those defaults, except the MTN
 * commission and recharge getters, which return "na" in place of null.
 */
package com.raldelix.appfabflix.models;

import androidx.media3.exoplayer.ExoPlayer;

import state.MultiViewState;

public class EventMessage {
    /**
     * Final and assigned by each of the five constructors, so it is the one field every instance
     * is sure to carry; there is no setter for it.
     */
    private final String message;
    /**
     * Zero unless the (message, position) constructor or setPosition sets it.
     */
    private int position;
    /**
     * Set by the (message, message_contains) constructor, the four-string constructor or
     * setMessage_contains; null otherwise.
     */
    private String message_contains;
    /**
     * Only the four-string constructor or setThird_message_contains gives this a value.
     */
    private String third_message_contains;
    /**
     * Filled by the four-string constructor or setTitleContains; null for messages built any other
     * way.
     */
    private String titleContains;
    /**
     * No constructor assigns any of these text fields; each stays null until its own setter runs.
     */
    private String amount,name,number,operator,verify_name,not_enough_money, amount_to_send;
    private String orange_current_balance,your_old_solde,your_new_solde,your_current_comis;
    private String business_client_payment_id;
    /**
     * These numeric fields read as 0.0 when never set, which a reader cannot tell apart from a
     * real zero.
     */
    private double current_commiss,current_solde;
    private String business_client_payment_list;
    private String rcv_sms_msg,sender_business_client_id;
    private String sendername;
    private double new_solde_agent,old_solde_agent;
    private String mtn_current_balance;
    private double current_commission_rate;
    /**
     * Both are read through getters that hand back "na" instead of null.
     */
    private String mtn_current_commission_balance,mtn_current_recharge_balance;
    private String orange_current_commission_balance;
    private String rcv_sms_your_balance;
    private String sendnumber;
    private String operation;
    private String was_number_verify;
    private String username,receiver_client_id;
    private double recv_old_solde;
    /**
     * False by default; only setIs_from_sms changes it.
     */
    private boolean is_from_sms;
    /**
     * Explicitly starts at 0, the same value a double field would get by default.
     */
    private double total_amount=0;
    /**
     * Capitalized unlike the other fields; getDownloadUrl and setDownloadUrl are its only
     * accessors.
     */
    private String DownloadUrl;


    public EventMessage(String message) {
        this.message = message;
    }

    /**
     * Pairs the message with one extra text string, readable through getMessage_contains.
     */
    public EventMessage(String message, String message_contains) {
        this.message = message;
        this.message_contains = message_contains;
    }
    /**
     * Arguments land in message, message_contains, third_message_contains and titleContains, in
     * that order.
     */
    public EventMessage(String message, String message_contains, String third_message_contains,String titleContains) {
        this.message = message;
        this.message_contains = message_contains;
        this.third_message_contains = third_message_contains;

        this.titleContains = titleContains;

    }

    /**
     * A full-mode request or answer: the player, the channel it plays and the multi-view layout
     * to return to travel with the message.
     */
    private ExoPlayer exoPlayer;
    /**
     * No constructor takes the channel entry; only setM3UEntry stores it.
     */
    private M3UEntry m3UEntry;
    /**
     * Assigned only by the (message, multiView) constructor and has no setter, so a message built
     * any other way returns null from getMultiView.
     */
    private MultiViewState multiView;

    /**
     * Carries the layout alone; the player and channel entry are attached afterwards through
     * setExoPlayer and setM3UEntry.
     */
    public EventMessage(String message, MultiViewState multiView) {
        this.message = message;
        this.multiView = multiView;
    }

    public ExoPlayer getExoPlayer() {
        return this.exoPlayer;
    }

    public void setExoPlayer(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    public M3UEntry getM3UEntry() {
        return this.m3UEntry;
    }

    public void setM3UEntry(M3UEntry m3UEntry) {
        this.m3UEntry = m3UEntry;
    }

    public MultiViewState getMultiView() {
        return this.multiView;
    }

    /**
     * Sets the message and a position, leaving every text payload null.
     */
    public EventMessage(String message, int position) {
        this.message = message;
        this.position = position;
    }

    public String getMessage_contains() {
        return message_contains;
    }

    public String getMessage() {
        return message;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOperator() {
        return operator;
    }

    public String getVerify_name() {
        return verify_name;
    }

    public String getNot_enough_money() {
        return not_enough_money;
    }

    public String getAmount_to_send() {
        return amount_to_send;
    }

    public String getOrange_current_balance() {
        return orange_current_balance;
    }



    public String getYour_old_solde() {
        return your_old_solde;
    }

    public String getYour_new_solde() {
        return your_new_solde;
    }

    public String getYour_current_comis() {
        return your_current_comis;
    }

    public String getBusiness_client_payment_id() {
        return business_client_payment_id;
    }

    public double getCurrent_commiss() {
        return current_commiss;
    }


    public double getCurrent_solde() {
        return current_solde;
    }


    public String getBusiness_client_payment_list() {
        return business_client_payment_list;
    }


    public String getRcv_sms_msg() {
        return rcv_sms_msg;
    }

    public String getSendername() {
        return sendername;
    }


    public double getNew_solde_agent() {
        return new_solde_agent;
    }

    public String getMtn_current_balance() {
        return mtn_current_balance;
    }

    public double getCurrent_commission_rate() {
        return current_commission_rate;
    }

    /**
     * Returns the stored text, or "na" when it was never set or was set to null; an empty string
     * comes back unchanged.
     */
    public String getMtn_current_commission_balance() {
        if(mtn_current_commission_balance!=null)
            return mtn_current_commission_balance;
            else
            return "na";
    }

    public String getOrange_current_commission_balance() {
        return orange_current_commission_balance;
    }

    public String getRcv_sms_your_balance() {
        return rcv_sms_your_balance;
    }

    public String getSendnumber() {
        return sendnumber;
    }

    public String getOperation() {
        return operation;
    }

    public String getWas_number_verify() {
        return was_number_verify;
    }

    public String getUsername() {
        return username;
    }

    public String getSender_business_client_id() {
        return sender_business_client_id;
    }

    public String getReceiver_client_id() {
        return receiver_client_id;
    }

    public String getThird_message_contains() {
        return third_message_contains;
    }

    public double getOld_solde_agent() {
        return old_solde_agent;
    }

    public double getRecv_old_solde() {
        return recv_old_solde;
    }

    public boolean isIs_from_sms() {
        return is_from_sms;
    }

    public void setIs_from_sms(boolean is_from_sms) {
        this.is_from_sms = is_from_sms;
    }

    /**
     * Same rule as getMtn_current_commission_balance: a null value becomes "na".
     */
    public String getMtn_current_recharge_balance() {
        if(mtn_current_recharge_balance!=null)
            return mtn_current_recharge_balance;
            else
            return "na";
    }

    public String getTitleContains() {
        return titleContains;
    }

    public void setTitleContains(String titleContains) {
        this.titleContains = titleContains;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setVerify_name(String verify_name) {
        this.verify_name = verify_name;
    }

    public void setNot_enough_money(String not_enough_money) {
        this.not_enough_money = not_enough_money;
    }

    public void setAmount_to_send(String amount_to_send) {
        this.amount_to_send = amount_to_send;
    }

    public void setOrange_current_balance(String orange_current_balance) {
        this.orange_current_balance = orange_current_balance;
    }

    public void setYour_old_solde(String your_old_solde) {
        this.your_old_solde = your_old_solde;
    }

    public void setYour_new_solde(String your_new_solde) {
        this.your_new_solde = your_new_solde;
    }

    public void setYour_current_comis(String your_current_comis) {
        this.your_current_comis = your_current_comis;
    }

    public void setBusiness_client_payment_id(String business_client_payment_id) {
        this.business_client_payment_id = business_client_payment_id;
    }

    public void setCurrent_commiss(double current_commiss) {
        this.current_commiss = current_commiss;
    }

    public void setCurrent_solde(double current_solde) {
        this.current_solde = current_solde;
    }



    public void setBusiness_client_payment_list(String business_client_payment_list) {
        this.business_client_payment_list = business_client_payment_list;
    }

    public void setRcv_sms_msg(String rcv_sms_msg) {
        this.rcv_sms_msg = rcv_sms_msg;
    }

    public void setSender_business_client_id(String sender_business_client_id) {
        this.sender_business_client_id = sender_business_client_id;
    }

    public void setSendername(String sendername) {
        this.sendername = sendername;
    }

    public void setNew_solde_agent(double new_solde_agent) {
        this.new_solde_agent = new_solde_agent;
    }

    public void setOld_solde_agent(double old_solde_agent) {
        this.old_solde_agent = old_solde_agent;
    }

    public void setMtn_current_balance(String mtn_current_balance) {
        this.mtn_current_balance = mtn_current_balance;
    }

    public void setCurrent_commission_rate(double current_commission_rate) {
        this.current_commission_rate = current_commission_rate;
    }

    public void setMtn_current_commission_balance(String mtn_current_commission_balance) {
        this.mtn_current_commission_balance = mtn_current_commission_balance;
    }

    public void setMtn_current_recharge_balance(String mtn_current_recharge_balance) {
        this.mtn_current_recharge_balance = mtn_current_recharge_balance;
    }

    public void setThird_message_contains(String third_message_contains) {
        this.third_message_contains = third_message_contains;
    }

    public void setOrange_current_commission_balance(String orange_current_commission_balance) {
        this.orange_current_commission_balance = orange_current_commission_balance;
    }

    public void setRcv_sms_your_balance(String rcv_sms_your_balance) {
        this.rcv_sms_your_balance = rcv_sms_your_balance;
    }

    public void setSendnumber(String sendnumber) {
        this.sendnumber = sendnumber;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setWas_number_verify(String was_number_verify) {
        this.was_number_verify = was_number_verify;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setReceiver_client_id(String receiver_client_id) {
        this.receiver_client_id = receiver_client_id;
    }

    public void setRecv_old_solde(double recv_old_solde) {
        this.recv_old_solde = recv_old_solde;
    }

    public void setMessage_contains(String message_contains) {
        this.message_contains = message_contains;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    /**
     * Writes the capitalized DownloadUrl field; the parameter name differs from it only in case.
     */
    public void setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
    }
}
