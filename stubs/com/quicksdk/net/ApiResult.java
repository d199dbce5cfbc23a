// Stand-in for the game SDK (not served): an answer of its server.
package com.quicksdk.net;

public class ApiResult<T> {
	private final boolean result;
	private final T data;
	private final String error;

	public ApiResult(boolean result, T data, String error) {
		this.result = result;
		this.data = data;
		this.error = error;
	}

	public boolean getResult() {
		return result;
	}

	public T getData() {
		return data;
	}

	public String getError() {
		return error;
	}
}
