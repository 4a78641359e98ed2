/*
 * Holds a task's content, start and end times, status, user and contact ids, flags, uuid and image
 * and voice lists.
 */
package com.welvizo.feature.importantrecord;

import java.util.List;

public class AddTask {
	
	public String content;
	public String start_at;
	public String end_at;
	public String status;
	public String token;
	public String user_id;
	public String contact_id;
	public String track_location;
	public String play_sound;
	public List<String> images;
	public List<String> voices;
	public String uuid;

}
