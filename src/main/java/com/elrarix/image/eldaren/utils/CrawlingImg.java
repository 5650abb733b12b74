package com.elrarix.image.eldaren.utils;

import com.cydadex.okhttp.configs.HttpConfigs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CrawlingImg {
    /**
     * Matches a scheme followed by :// and everything up to the next whitespace.
     */
    private static final String IMGSRC_REG = "[a-zA-z]+://[^\\s]*";
    private static final String IMGURL_REG = "<img.*src=(.*?)[^>]*?>";
    //要抓取图片的网页地址
    private static final String URL = "http://www.win4000.com/mobile_2338_0_0_1.html";

    /**
     * 提供静态的调用方法
     */
    public static void start() {
        try {
            CrawlingImg crawlingImg = new CrawlingImg();
            //获取html代码 URL可随意更改成其它URL地址
            String html = CrawlingImg.getHtml(URL);
            //获取图片标签
            List<String> imgUrl = crawlingImg.getImageUrl(html);
            //获取图片标签中的图片地址
            List<String> result = crawlingImg.getImageSrc(imgUrl);
            //下载
            crawlingImg.Download(result);
        } catch (Exception e) {
            // Any failure while fetching or parsing ends the run with only this message; the
            // exception itself is not printed.
            System.out.println("发生错误");
        }


    }

    /**
     * 获取网页代码
     */
    public static String getHtml(String URL) throws Exception{
        URL url = new URL(HttpConfigs.route(URL));
        URLConnection uc = url.openConnection();
        InputStream i = uc.getInputStream();
        // No charset is given, so the bytes are decoded with the platform default.
        InputStreamReader r = new InputStreamReader(i);
        BufferedReader br = new BufferedReader(r);
        StringBuffer buf = new StringBuffer();
        String s = "";

        // readLine strips line endings, so each line gets a '\n' added back; the tag pattern
        // relies on those breaks to stop matches. The streams are closed also on a failed read.
        try {
            while ((s = br.readLine()) != null) {
                buf.append(s, 0, s.length());
                buf.append('\n');
            }
        } finally {
            br.close();
            r.close();
            i.close();
        }

        //返回得到的HTML代码
        return buf.toString();
    }

    /**
     * 将网页内容Html传入 解析出图片标签
     */
    private List<String> getImageUrl(String htmlStr) {
        // 建立图片标签的正则表达式
        Matcher matcher = Pattern.compile(IMGURL_REG).matcher(htmlStr);
        List<String> pics = new ArrayList<String>();
        while (matcher.find()) {
            pics.add(matcher.group());
        }
        return pics;
    }

    /**
     * 解析出图片的地址
     */
    private List<String> getImageSrc(List<String> imgUrl) {
        List<String> src = new ArrayList<String>();
        for (String strUrl : imgUrl) {
            Matcher matcher = Pattern.compile(IMGSRC_REG).matcher(strUrl);
            while (matcher.find()) {
                src.add(matcher.group().substring(0, matcher.group().length() - 1));
            }
        }
        return src;
    }

    /**
     * 下载图片
     */
    private void Download(List<String> src){
        try {
            for(int i = 0; i < src.size(); i++){
                // Keeps only addresses that contain jpg or png anywhere; the i-- after a removal
                // makes the loop check the element that moved into slot i.
                if(src.get(i).indexOf("jpg") == -1 && src.get(i).indexOf("png") == -1){
                    src.remove(i);
                    i--;
                }
            }
            /**
             * 下载计时
             */
            Date startDate = new Date();
            for (String s : src) {
                Date date = new Date();
                URL srcUrl;
                // The name is the text after the last slash; an address ending in a slash gives an
                // empty name, which is replaced by the current time in milliseconds.
                String fileName = s.substring(s.lastIndexOf("/") + 1, s.length());
                if (fileName.equals("")) {
                    fileName = String.valueOf(System.currentTimeMillis());
                }

                File baseDir = new File("src/res/");
                File target = new File(baseDir, fileName);
                // Canonical paths resolve names such as .., so a target that would land outside
                // src/res/ is skipped and not written.
                if (!isInsideDir(baseDir, target)) {
                    continue;
                }

                srcUrl = new URL(HttpConfigs.route(s));
                InputStream is = srcUrl.openStream();
                // Save the image to the disk
                FileOutputStream fos = new FileOutputStream(target);
                // Both streams are closed, also when a read or a write fails.
                try {
                    byte[] buffer = new byte[1024];
                    int len;
                    System.out.println("开始下载:" + s);
                    while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                } finally {
                    //关闭数据流
                    is.close();
                    fos.close();
                }
                System.out.println(fileName + "下载完成");
                Date endDate = new Date();
                // Milliseconds are held as a double so dividing by 1000 keeps the fraction; for
                // example, 1500 ms prints as 1.5s.
                double time = endDate.getTime() - date.getTime();
                System.out.println("耗时：" + time / 1000 + "s");
            }
            Date endDate = new Date();
            double time = endDate.getTime() - startDate.getTime();
            System.out.println("总耗时：" + time / 1000 + "s");
        } catch (Exception e) {
            System.out.println("下载失败");
        }

    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // Appending the separator stops a sibling such as src/resX from passing the prefix test.
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }
}
