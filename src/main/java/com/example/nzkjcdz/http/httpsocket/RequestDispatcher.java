package com.example.nzkjcdz.http.httpsocket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.home.util.AESUtil;
import com.example.nzkjcdz.ui.welcome.activity.WelcomeActivity;
import com.example.nzkjcdz.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.jsoup.Jsoup;

/**
 * Sends one hand-built HTTP POST over a plain socket and reports the outcome through the request's
 * postCallback, always posted to the main thread. goPost decrypts the returned content unless it
 * looks plain. goPost1 hands the content over as it arrives.
 */
public class RequestDispatcher {

	private static final String IV_STRING = "16-Bytes--String";
	/**
	 * Replaced with a new main-looper Handler on every call after connecting, so the callbacks run
	 * on the UI thread. The null checks below only matter on paths that fail before that
	 * assignment.
	 */
	private Handler handler;// 主线程的hanlder

	/**
	 * Blocks until the exchange ends. On Android's main thread the network-on-main-thread check
	 * throws, and the catch below turns that into onPostFailure.
	 */
	void goPost(final HttpSocket request) {
		Utils.out("开始连接...", "");
		Socket socket = null;
		OutputStream writer = null;
		InputStream in = null;
		BufferedReader br = null;
		try {
			socket = new Socket();
			InetSocketAddress socketAddress = new InetSocketAddress(request.getURL(), request.getPORT());
			Utils.out("socketAddress...", "" + socketAddress.toString());
			// The connect timeout and the read timeout are both 30 s. Either one expiring throws
			// into the catch, which reports failure.
			socket.setSoTimeout(30 * 1000);
			socket.connect(socketAddress, 30 * 1000);
			writer = socket.getOutputStream();
			in = socket.getInputStream();
			handler = new Handler(Looper.getMainLooper());

			if (writer == null) {
				Utils.out("连接失败...", "");
				if (handler == null) {
					handler = new Handler(Looper.getMainLooper());
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (request != null && request.postCallback != null) {
							request.postCallback.onPostFailure();
						}
					}
				});
				return;
			}


			//******************************************发送消息部分
			PrintWriter writerpw = new PrintWriter(writer);

			String postresponsestring = request.getPostString();

			// Only the masked form of the body is logged here, unlike goPost1.
			Utils.out("发送数据:", HttpSocket.masked(postresponsestring));
			String postresponsestring_end = postresponsestring;
			// Builds the request by hand, with "\n" line endings. Content-Length counts UTF-8
			// bytes, not chars. For example, "a=中" is 3 chars but 2 + 3 = 5 bytes, so it sends
			// "Content-Length: 5".
			String temp = new StringBuffer()
					.append("POST")
					.append(" ").append("/")
					.append(" ").append("HTTP/1.1")
					.append("\n")
					.append("Content-Type: application/x-www-form-urlencoded")
					.append("\n")
					.append("Content-Length:").append(" ").append(postresponsestring_end.getBytes("UTF-8").length)
					.append("\n")
					.append("\n")
					.append(postresponsestring_end)
					.toString();
			Utils.out("发送请求", HttpSocket.masked(temp));
			Log.d("发送请求", HttpSocket.masked(temp) + "");
			writerpw.write(temp);
			writerpw.flush();
			Utils.out("发送请求成功完成", "");

			// *************接受数据部分
			String responsestring = "";

			// *************接受数据部分
			br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			// Reads until the server closes the stream. If the server keeps the connection open,
			// the 30 s read timeout throws and the call is reported as a failure. readLine drops
			// line breaks, so "<a>\n<b>" is stored as "<a><b>". Status line and headers are kept
			// together with the body.
			while ((line = br.readLine()) != null) {
				responsestring = responsestring + line;
			}

			Utils.out("响应报文是:", HttpSocket.masked(postresponsestring) + "***************" + responsestring);

			final String str = responsestring;

			// An empty reply means the server closed without sending anything. That case goes to
			// the port-switch branch below.
			if (str.length() != 0 && !str.equals("")) {
				// 转译
				String editstring = Jsoup.parse(str).select("field[name=content]").text();
				if (handler == null) {
					handler = new Handler(Looper.getMainLooper());
				}
				final String content = editstring;

				handler.post(new Runnable() {
					@Override
					public void run() {
						if (request != null && request.postCallback != null) {
							if (content == null) {
								request.postCallback.onPostFailure();
							} else {
								// Content containing "{}" or "50000" is passed through
								// undecrypted. Everything else is decrypted with the id from
								// WelcomeActivity.GetauthenticId() as the key.
								if (content.contains("{}") || content.contains("50000")) {
									request.postCallback.onPostResponse(content);

								} else {
									String tauthenticId = WelcomeActivity.GetauthenticId();
									String d = "";
									d = AESUtil.keyDecryptData(tauthenticId, content);
									Utils.out("解密后普通接口返回值", d + "解密前普通接口返回内容：" + content);

									// If decryption returns null, this only logs. Neither
									// onPostResponse nor onPostFailure is called, so the caller
									// receives no callback at all.
									if (d != null) {
										request.postCallback.onPostResponse(d);
									} else {
										Utils.out("AES", "AES解密失败!");
									}

								}
							}
						}
					}
				});
			} else {

				// Sets the shared switchPort flag on the App singleton before reporting failure.
				App.getInstance().switchPort = true;
				Utils.out("连接失败...", ".........响应结果为空.....进入切换端口......");
				if (handler == null) {
					handler = new Handler(Looper.getMainLooper());
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (request != null && request.postCallback != null) {
							request.postCallback.onPostFailure();
						}
					}
				});
			}
		} catch (Exception e) {
			// Catches every exception, including unknown host, connect or read timeout and
			// encoding errors. Each one becomes a single onPostFailure on the main thread.
			Utils.out("连接失败UnknownHostException:", e.toString());
			if (handler == null) {
				handler = new Handler(Looper.getMainLooper());
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (request != null && request.postCallback != null) {
						request.postCallback.onPostFailure();
					}
				}
			});

			e.printStackTrace();

		} finally {
			// Each resource is closed in its own try, so one close throwing does not skip the
			// rest.
			if (writer != null) {
				try {
					writer.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (br != null) {
				try {
					br.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (socket != null) {
				try {
					socket.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			try {
				Utils.out("socket关闭", socket.isClosed() + "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Same connect, send and read sequence as goPost. The differences are that the body and
	 * request are logged unmasked, and the extracted content goes straight to onPostResponse with
	 * no "{}"/"50000" check and no AES step.
	 */
	void goPost1(final HttpSocket request) {
		Utils.out("开始连接...", "");
		Socket socket = null;
		OutputStream writer = null;
		InputStream in = null;
		BufferedReader br = null;
		try {
			socket = new Socket();
			InetSocketAddress socketAddress = new InetSocketAddress(request.getURL(), request.getPORT());
			Utils.out("socketAddress...", "" + socketAddress.toString());
			socket.setSoTimeout(30 * 1000);
			socket.connect(socketAddress, 30 * 1000);
			writer = socket.getOutputStream();
			in = socket.getInputStream();
			handler = new Handler(Looper.getMainLooper());

			// getOutputStream on a connected socket returns a stream or throws. A throw ends up in
			// the catch, not in this branch.
			if (writer == null) {
				Utils.out("连接失败...", "");
				if (handler == null) {
					handler = new Handler(Looper.getMainLooper());
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (request != null && request.postCallback != null) {
							request.postCallback.onPostFailure();
						}
					}
				});
				return;
			}


			//******************************************发送消息部分
			PrintWriter writerpw = new PrintWriter(writer);

			String postresponsestring = request.getPostString();

			Utils.out("发送数据:", postresponsestring);
			String postresponsestring_end = postresponsestring;
			// Same framing as in goPost. Content-Length is the UTF-8 byte count of the body,
			// followed by a blank line and then the body.
			String temp = new StringBuffer()
					.append("POST")
					.append(" ").append("/")
					.append(" ").append("HTTP/1.1")
					.append("\n")
					.append("Content-Type: application/x-www-form-urlencoded")
					.append("\n")
					.append("Content-Length:").append(" ").append(postresponsestring_end.getBytes("UTF-8").length)
					.append("\n")
					.append("\n")
					.append(postresponsestring_end)
					.toString();
			Utils.out("发送请求", temp);
			Log.d("发送请求", temp + "");
			writerpw.write(temp);
			writerpw.flush();
			Utils.out("发送请求成功完成", "");

			// *************接受数据部分
			String responsestring = "";

			// *************接受数据部分
			br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			// As in goPost, the loop ends only at end of stream or on the read timeout, and lines
			// are concatenated without separators.
			while ((line = br.readLine()) != null) {
				responsestring = responsestring + line;
			}

			Utils.out("响应报文是:", postresponsestring + "***************" + responsestring);

			final String str = responsestring;

			if (str.length() != 0 && !str.equals("")) {
				// 转译
				String editstring = Jsoup.parse(str).select("field[name=content]").text();
				if (handler == null) {
					handler = new Handler(Looper.getMainLooper());
				}
				final String content = editstring;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (request != null && request.postCallback != null) {
							if (content == null) {
								request.postCallback.onPostFailure();
							} else {
								// 给出初始化接口返回值
								Utils.out("初始化接口返回值:", "" + content);

								// No decryption here, so callers of goPost1 receive the field text
								// exactly as the server sent it.
								request.postCallback.onPostResponse(content);

							}
						}
					}

				});
			} else {

				// Same empty-reply handling as goPost: set switchPort, then post failure.
				App.getInstance().switchPort = true;
				Utils.out("连接失败...", ".........响应结果为空.....进入切换端口......");
				if (handler == null) {
					handler = new Handler(Looper.getMainLooper());
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (request != null && request.postCallback != null) {
							request.postCallback.onPostFailure();
						}
					}
				});
			}
		} catch (Exception e) {
			Utils.out("连接失败UnknownHostException:", e.toString());
			if (handler == null) {
				handler = new Handler(Looper.getMainLooper());
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (request != null && request.postCallback != null) {
						request.postCallback.onPostFailure();
					}
				}
			});

			e.printStackTrace();

		} finally {
			// The closes mirror goPost. Closing the socket also closes its streams, so the earlier
			// closes only matter if a later step throws.
			if (writer != null) {
				try {
					writer.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (br != null) {
				try {
					br.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (socket != null) {
				try {
					socket.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			try {
				Utils.out("socket关闭", socket.isClosed() + "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
