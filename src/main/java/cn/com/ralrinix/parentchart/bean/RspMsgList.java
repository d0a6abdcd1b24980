/*
 * Serializable message record holding a sender account, a list of mesgBody items and numeric
 * fields for priority, random value, place flag, timestamp and sequence. The fields have
 * capitalised names, and the accessors map onto them one to one with no conversion.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

public class RspMsgList implements Serializable{
	
	private String From_Account;
	
	private List<mesgBody> MsgBody;
	
	private long MsgPriority;
	
	private long MsgRandom;
	
	private long IsPlaceMsg;

	private long MsgTimeStamp;

	/**
	 * The sequence is an int while the other numbers are long, so a value above 2147483647 cannot
	 * be stored here.
	 */
	private int MsgSeq;

	public long getIsPlaceMsg() {
		return IsPlaceMsg;
	}

	public void setIsPlaceMsg(long isPlaceMsg) {
		IsPlaceMsg = isPlaceMsg;
	}

	public long getMsgTimeStamp() {
		return MsgTimeStamp;
	}

	public void setMsgTimeStamp(long msgTimeStamp) {
		MsgTimeStamp = msgTimeStamp;
	}

	public long getMsgRandom() {
		return MsgRandom;
	}

	public void setMsgRandom(long msgRandom) {
		MsgRandom = msgRandom;
	}

	public long getMsgPriority() {
		return MsgPriority;
	}

	public void setMsgPriority(long msgPriority) {
		MsgPriority = msgPriority;
	}

	public String getFrom_Account() {
		return From_Account;
	}

	public void setFrom_Account(String from_Account) {
		From_Account = from_Account;
	}

	public List<mesgBody> getMsgBody() {
		return MsgBody;
	}

	public void setMsgBody(List<mesgBody> msgBody) {
		MsgBody = msgBody;
	}

	public int getMsgSeq() {
		return MsgSeq;
	}

	public void setMsgSeq(int msgSeq) {
		MsgSeq = msgSeq;
	}
}
