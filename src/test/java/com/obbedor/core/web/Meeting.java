package com.obbedor.core.web;

import java.util.Date;

/** A bean with a date, posted as fields named meeting!title and meeting!start. */
public class Meeting {
	private String title;
	private Date start;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}
}
