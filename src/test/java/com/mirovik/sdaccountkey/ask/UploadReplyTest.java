package com.mirovik.sdaccountkey.ask;

import static org.junit.Assert.*;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.community.Question;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A picture upload that the transport calls a success but whose body holds no reply: each upload
 * step still tells its listener, as a reply it can't read, so the posting goes on to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadReplyTest {

	@Test
	public void emptyUploadRepliesReachTheListenerAsParseFailures() {
		List<Integer> codes = new ArrayList<Integer>();
		new ImagePathCallback(null, (code, message, data) -> codes.add(code)).onResponse(0, "", "", null);
		new FilterImageUploadCallback(null, new Question(), (code, message) -> codes.add(code)).onResponse(0, "", "", null);
		new ShowImageUploadCallback(null, new Question(), (code, message) -> codes.add(code)).onResponse(0, "", "", null);
		int failed = ErrorCodes.JSON_PARSE_FAILED;
		assertEquals(List.of(failed, failed, failed), codes);
	}
}
